/*
 * Drives BarGen through its own Swing windows, the way a user would. It also checks the helpers
 * BGUtil, LimitedLengthDocument and ExampleFileFilter directly. Before each test, a daemon thread
 * polls the open windows every 50 ms. It hands each newly showing JDialog once to dlgAnswer on the
 * event thread. That lets a modal dialog opened inside click or saveOnEdt be answered while the
 * test thread still waits. A test must therefore set dlgAnswer before the action that opens the
 * dialog. Option-pane texts collect in messages in the order they appeared, and tests check them
 * by index.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of what a user does with BarGen, through BarGen as the program joins its classes.<br>
 * Modal dialogs are answered from another thread by dlgAnswer.
 */

public class BarGenTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; the save test writes into it
     * and the filter test uses it as a known directory.
     */
    @Rule
    public TemporaryFolder tmpFolder = new TemporaryFolder();

    /**
     * Built on the event thread in startProgramme and disposed with every other window in
     * closeWindows.
     */
    private BarGen barGen;
    // what is done with each dialog that shows; option panes are answered No by default
    private volatile Consumer<JDialog> dlgAnswer = answerPanes( JOptionPane.NO_OPTION );
    /**
     * Written on the event thread and read on the test thread, hence a concurrent list; each entry
     * is "title: message", e.g. "Error: ...".
     */
    private final List<String> messages = new CopyOnWriteArrayList<String>();
    /**
     * Volatile so the answerer thread sees the false written by closeWindows; the loop then ends
     * within one 50 ms sleep.
     */
    private volatile boolean blnAnswering = true;
    /**
     * Last position handed to setLocation(int, int), used by the start test in place of the
     * reported frame location.
     */
    private Point pntShown;

    /**
     * The answerer starts before BarGen is built, so any dialog shown from then on is answered.
     */
    @Before
    public void startProgramme() throws Exception {
        Thread thrAnswerer = new Thread( () -> {
            // Windows are kept by identity, so a dialog still showing at the next poll is not
            // answered twice; the same dialog object shown again later is not answered again
            // either.
            Set<Window> answered = Collections.newSetFromMap( new IdentityHashMap<Window, Boolean>() );
            while ( blnAnswering ) {
                for ( Window window : Window.getWindows() ) {
                    if ( window instanceof JDialog && window.isShowing() && answered.add( window ) ) {
                        // The answer is queued on the event thread, which a modal dialog keeps
                        // pumping; dlgAnswer is read when the task runs, so the consumer current
                        // at that moment is used.
                        SwingUtilities.invokeLater( () -> dlgAnswer.accept( ( JDialog )window ) );
                    }
                }
                try {
                    Thread.sleep( 50 );
                }
                catch ( InterruptedException exception ) {
                    // An interrupt ends the thread; otherwise it stops once blnAnswering is false.
                    return;
                }
            }
        } );
        // Daemon, so a still-sleeping answerer cannot keep the JVM alive after the tests.
        thrAnswerer.setDaemon( true );
        thrAnswerer.start();
        // The anonymous subclass only records the coordinates given to setLocation and then places
        // the frame as usual.
        SwingUtilities.invokeAndWait( () -> barGen = new BarGen() {
            // without a window manager, AWT at times reports 0,0 for a frame placed elsewhere
            public void setLocation( int x, int y ) {
                pntShown = new Point( x, y );
                super.setLocation( x, y );
            }
        } );
    }

    @After
    public void closeWindows() throws Exception {
        // Stops the answerer first, so no queued answer reaches a dialog of the next test.
        blnAnswering = false;
        // Every window is disposed, so showing() in a later test cannot find a view, about window
        // or dialog left over from this one.
        SwingUtilities.invokeAndWait( () -> {
            for ( Window window : Window.getWindows() ) {
                window.dispose();
            }
        } );
    }

    /**
     * Setting a value on a JOptionPane closes its dialog, and that value is what the pane's show
     * method then receives; e.g. YES_OPTION makes a confirm dialog return Yes.
     */
    private Consumer<JDialog> answerPanes( Object objValue ) {
        return dialog -> {
            for ( JOptionPane pane : find( dialog, JOptionPane.class ) ) {
                messages.add( dialog.getTitle() + ": " + pane.getMessage() );
                pane.setValue( objValue );
            }
        };
    }

    /**
     * Answers with the first JFileChooser found in the dialog; the consumer decides between
     * approve and cancel.
     */
    private static Consumer<JDialog> answerChooser( Consumer<JFileChooser> chooserAnswer ) {
        return dialog -> chooserAnswer.accept( find( dialog, JFileChooser.class ).get( 0 ) );
    }

    /**
     * Searches depth first in component order, so indexes such as field(3) or get(0) follow the
     * layout order. A match that is also a container is both added and searched further.
     */
    private static <T> List<T> find( Container container, Class<T> type ) {
        List<T> found = new ArrayList<T>();
        for ( Component component : container.getComponents() ) {
            if ( type.isInstance( component ) ) {
                found.add( type.cast( component ) );
            }
            if ( component instanceof Container ) {
                found.addAll( find( ( Container )component, type ) );
            }
        }
        return found;
    }

    /**
     * Returns the first showing window of that type, or null; generate uses null to mean that no
     * view opened.
     */
    private static <T extends Window> T showing( Class<T> type ) {
        for ( Window window : Window.getWindows() ) {
            if ( type.isInstance( window ) && window.isShowing() ) {
                return type.cast( window );
            }
        }
        return null;
    }

    /**
     * Picks the first button whose text matches exactly; if none matches, get() throws and the
     * test fails.
     */
    private static AbstractButton button( Container container, String strText ) {
        return find( container, AbstractButton.class ).stream()
                .filter( button -> strText.equals( button.getText() ) ).findFirst().get();
    }

    /**
     * doClick runs the listeners at once. If one of them opens a modal dialog, this call returns
     * only after the answerer has closed that dialog.
     */
    private static void click( Container container, String strText ) throws Exception {
        SwingUtilities.invokeAndWait( button( container, strText )::doClick );
    }

    /**
     * Text fields counted over the whole frame: 0 holds the code, 1 the bar width, 3 the
     * resolution and 4 the font size, as the tests below show.
     */
    private JTextField field( int intIndex ) {
        return find( barGen, JTextField.class ).get( intIndex );
    }

    /** Fills the five fields, selects the type and presses Generate; returns the view, if any. */
    private BGViewWindow generate( String strType, String... strFields ) throws Exception {
        // Only the first strFields.length fields are set; the others keep their text, so
        // generate("Code 128B") repeats the previous values.
        SwingUtilities.invokeAndWait( () -> {
            for ( int i = 0; i < strFields.length; i++ ) {
                field( i ).setText( strFields[ i ] );
            }
            find( barGen, JComboBox.class ).get( 0 ).setSelectedItem( strType );
        } );
        // By the time click returns, any error pane has been answered, so showing() then finds a
        // view only if one opened.
        click( barGen, "Generate" );
        return showing( BGViewWindow.class );
    }

    /**
     * Sends the event that the title-bar close box would send, so the window's own closing handler
     * runs.
     */
    private static void closeBox( Window window ) throws Exception {
        SwingUtilities.invokeAndWait( () -> window.dispatchEvent(
                new WindowEvent( window, WindowEvent.WINDOW_CLOSING ) ) );
    }

    @Test
    public void startShowsDefaultsAndFieldsKeepTheirLimits() throws Exception {
        assertEquals( "BarGen 1.18", barGen.getTitle() );
        assertTrue( barGen.isShowing() );
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centering uses integer halves; e.g. a screen 1920 wide and a frame 500 wide give x =
        // 710.
        assertEquals( ( dimScreen.width - barGen.getWidth() ) / 2, pntShown.x );
        assertEquals( ( dimScreen.height - barGen.getHeight() ) / 2, pntShown.y );
        assertEquals( "Code 128B", find( barGen, JComboBox.class ).get( 0 ).getSelectedItem() );
        // The only checkbox is Print Code Text, ticked at start.
        assertTrue( find( barGen, JCheckBox.class ).get( 0 ).isSelected() );
        String[] strDefaults = { "My Barcode", "1", "100", "300", "16" };
        // Each limit matches a LimitedLengthDocument length; e.g. field 1 holds at most 2
        // characters.
        int[] intLimits = { 50, 2, 3, 4, 2 };
        for ( int i = 0; i < intLimits.length; i++ ) {
            JTextField field = field( i );
            assertEquals( strDefaults[ i ], field.getText() );
            // Fills the field exactly to its limit, e.g. "99" for field 1.
            String strFull = "9".repeat( intLimits[ i ] );
            SwingUtilities.invokeAndWait( () -> field.setText( strFull ) );
            // One more character would give limit + 1, so the document refuses the whole insert
            // and the text stays as it was.
            field.getDocument().insertString( strFull.length(), "9", null );
            assertEquals( strFull, field.getText() );
        }
        for ( String strButton : new String[] { "Generate", "About", "Quit" } ) {
            assertTrue( button( barGen, strButton ).isShowing() );
        }
    }

    @Test
    public void generateShowsBarcodeUntilViewIsClosed() throws Exception {
        // Bar width 2, resolution 72 and font size 12; field 2 gets 50.
        BGViewWindow view = generate( "Code 128B", "My Barcode", "2", "50", "72", "12" );
        assertNotNull( view );
        Barcode barcode = find( view, Barcode.class ).get( 0 );
        // The view shows the very Barcode object BarGen keeps, not a copy.
        assertSame( barGen.getBarcode(), barcode );
        // the height follows the text's font metrics, which change once the barcode is painted
        Barcode expected = BarcodeFactory.createCode128B( "My Barcode" );
        // Only the width is compared, with the same bar width as field 1.
        expected.setBarWidth( 2 );
        assertEquals( expected.getPreferredSize().width, barcode.getPreferredSize().width );
        assertEquals( 12, barcode.getFont().getSize() );
        assertTrue( barcode.isDrawingText() );
        // The main frame stays disabled while the view is open, and is enabled again by either way
        // of closing it.
        assertFalse( barGen.isEnabled() );
        click( view, "Close" );
        assertTrue( barGen.isEnabled() );
        assertFalse( view.isShowing() );

        // No field texts are given, so the previous values are used again.
        view = generate( "Code 128B" );
        assertFalse( barGen.isEnabled() );
        closeBox( view );
        assertTrue( barGen.isEnabled() );
    }

    @Test
    public void badFieldsGiveErrorAndNoView() throws Exception {
        // An empty code raises an error pane, which the default No answer closes; no view opens.
        assertNull( generate( "Code 128B", "" ) );
        assertTrue( messages.get( 0 ).startsWith( "Error: " ) );
        assertTrue( messages.get( 0 ).contains( "code" ) );
        // A bar width of 0 is refused, yet the new code was already stored, as the next assert
        // shows.
        assertNull( generate( "Code 128B", "New Code", "0" ) );
        assertTrue( messages.get( 1 ).contains( "Bar Width" ) );
        assertEquals( "New Code", barGen.getStrCode() );
        // '.' groups digits in German format
        assertNotNull( generate( "Code 128B", "New Code", "1", "100", "1.50" ) );
        // "1.50" is read as 150, and the field is rewritten in that form.
        assertEquals( 150, barGen.getIntResolution() );
        assertEquals( "150", field( 3 ).getText() );
        // Exactly two errors, so the third generate raised no pane at all.
        assertEquals( 2, messages.size() );
    }

    @Test
    public void codeTheTypeRejectsGivesErrorAndNoView() throws Exception {
        // EAN-13 takes digits only, so the barcode library refuses "ABC" and BarGen shows its
        // general failure message.
        assertNull( generate( "EAN-13", "ABC" ) );
        assertEquals( 1, messages.size() );
        assertTrue( messages.get( 0 ).contains( "Barcode couldn't get generated." ) );
    }

    @Test
    public void checksumAnswerDecidesCheckCharacter() throws Exception {
        // Answers the checksum question Yes, so Code 39 gets its check character.
        dlgAnswer = answerPanes( JOptionPane.YES_OPTION );
        click( generate( "Code 39", "ABC" ), "Close" );
        int intWithChecksum = barGen.getBarcode().getPreferredSize().width;
        dlgAnswer = answerPanes( JOptionPane.NO_OPTION );
        click( generate( "Code 39" ), "Close" );
        // The check character adds bars, so the barcode with it is wider than the one without.
        assertTrue( intWithChecksum > barGen.getBarcode().getPreferredSize().width );
        assertTrue( messages.get( 0 ).startsWith( "Checksum: " ) );
    }

    @Test
    public void cancelledApplicationIdentifierStillMakesBarcode() throws Exception {
        // the input dialog gives null when it is closed without OK
        assertNotNull( generate( "UCC-128", "123456" ) );
        // The application identifier is asked for in an input pane; the default consumer closes it
        // without OK.
        assertTrue( messages.get( 0 ).startsWith( "Application Identifier: " ) );
        // The label matches one built with a single space as the identifier, so a cancelled input
        // leads to " ".
        assertEquals( BarcodeFactory.createUCC128( " ", "123456" ).getLabel(),
                barGen.getBarcode().getLabel() );
    }

    @Test
    public void printCodeTextCheckboxSwitchesText() throws Exception {
        // The first click clears the ticked box; the second ticks it again.
        click( barGen, "Print Code Text" );
        click( generate( "Code 128B" ), "Close" );
        assertFalse( barGen.getBarcode().isDrawingText() );
        click( barGen, "Print Code Text" );
        click( generate( "Code 128B" ), "Close" );
        assertTrue( barGen.getBarcode().isDrawingText() );
    }

    @Test
    public void saveWritesSelectedFormat() throws Exception {
        BGViewWindow view = generate( "Code 128B" );
        String[][] strFormats = { { "EPS Graphic", "%!PS" }, { "GIF Image", "GIF8" },
                { "JPG Image", "\u00FF\u00D8" }, { "PNG Image", "\u0089PNG" }, { "SVG Graphic", "<?xml" } };
        // Records which filter is selected when each chooser opens; it is written on the event
        // thread.
        List<String> firstFilters = new CopyOnWriteArrayList<String>();
        for ( String[] strFormat : strFormats ) {
            // The name ends in a single letter such as ".E", not the format's extension, so the
            // written format can only come from the chosen filter.
            File file = new File( tmpFolder.getRoot(), "barcode." + strFormat[ 0 ].charAt( 0 ) );
            dlgAnswer = answerChooser( chooser -> {
                firstFilters.add( chooser.getFileFilter().getDescription() );
                for ( FileFilter filter : chooser.getChoosableFileFilters() ) {
                    if ( filter.getDescription().equals( strFormat[ 0 ] ) ) {
                        chooser.setFileFilter( filter );
                    }
                }
                chooser.setSelectedFile( file );
                chooser.approveSelection();
            } );
            // A successful save returns true.
            assertTrue( saveOnEdt( view ) );
            String strContent = new String( Files.readAllBytes( file.toPath() ), StandardCharsets.ISO_8859_1 );
            assertTrue( strFormat[ 0 ], strContent.startsWith( strFormat[ 1 ] ) );
            if ( strFormat[ 0 ].startsWith( "SVG" ) ) {
                assertTrue( strContent.contains( "<svg" ) );
            }
        }
        // The first chooser opened with PNG Image selected.
        assertEquals( "PNG Image", firstFilters.get( 0 ) );

        File fileCancelled = new File( tmpFolder.getRoot(), "cancelled.png" );
        dlgAnswer = answerChooser( chooser -> {
            chooser.setSelectedFile( fileCancelled );
            chooser.cancelSelection();
        } );
        // Cancelling still counts as true, but nothing is written.
        assertTrue( saveOnEdt( view ) );
        assertFalse( fileCancelled.exists() );

        dlgAnswer = answerChooser( chooser -> {
            // The parent folder does not exist, so writing fails and the save returns false.
            chooser.setSelectedFile( new File( tmpFolder.getRoot(), "missing/barcode.png" ) );
            chooser.approveSelection();
        } );
        assertFalse( saveOnEdt( view ) );
    }

    /**
     * The save opens a modal chooser and so must run on the event thread; the one-element array
     * carries the result out of the lambda.
     */
    private static boolean saveOnEdt( BGViewWindow view ) throws Exception {
        boolean[] blnResult = new boolean[ 1 ];
        SwingUtilities.invokeAndWait( () -> blnResult[ 0 ] = view.saveBarcodeImage() );
        return blnResult[ 0 ];
    }

    @Test
    public void pageFormatChoiceIsKeptUntilNextChoice() throws Exception {
        BGViewWindow view = generate( "Code 128B" );
        // Reads the view's private page format, since the dialog leaves no other trace.
        Field fldFormat = BGViewWindow.class.getDeclaredField( "selectedFormat" );
        fldFormat.setAccessible( true );
        // Chooses Landscape and confirms in the page dialog.
        dlgAnswer = dialog -> {
            button( dialog, "Landscape" ).doClick();
            button( dialog, "OK" ).doClick();
        };
        click( view, "Page Format" );
        assertEquals( PageFormat.LANDSCAPE, ( ( PageFormat )fldFormat.get( view ) ).getOrientation() );
        // Cancel must keep the landscape choice made before.
        dlgAnswer = dialog -> button( dialog, "Cancel" ).doClick();
        click( view, "Page Format" );
        assertEquals( PageFormat.LANDSCAPE, ( ( PageFormat )fldFormat.get( view ) ).getOrientation() );
    }

    @Test
    public void printDrawsFirstPageOnlyAtPrintableArea() throws Exception {
        BGViewWindow view = generate( "Code 128B" );
        // The image has the size of the default PageFormat paper, in the same units.
        BufferedImage image = new BufferedImage( 612, 792, BufferedImage.TYPE_INT_RGB );
        Graphics2D graphics = image.createGraphics();
        // A white background, so any black pixel was drawn by the print call.
        graphics.setColor( Color.white );
        graphics.fillRect( 0, 0, 612, 792 );
        // the default page has a margin of 72 units
        PageFormat format = new PageFormat();
        // Page 0 exists and is drawn straight onto the image graphics.
        assertEquals( Printable.PAGE_EXISTS, view.print( graphics, format, 0 ) );
        boolean blnInside = false;
        for ( int x = 0; x < 612; x++ ) {
            for ( int y = 0; y < 792; y++ ) {
                if ( image.getRGB( x, y ) == Color.black.getRGB() ) {
                    // Every black pixel lies at or past the printable area's origin of 72, 72.
                    assertTrue( x >= 72 && y >= 72 );
                    // At least one black pixel must fall within 200 by 120 units of that origin.
                    blnInside |= x < 72 + 200 && y < 72 + 120;
                }
            }
        }
        assertTrue( blnInside );
        // Any later page index reports that no such page exists.
        assertEquals( Printable.NO_SUCH_PAGE, view.print( graphics, format, 1 ) );
    }

    @Test
    public void aboutDisablesOwnerUntilClosed() throws Exception {
        click( barGen, "About" );
        BGAboutWindow about = showing( BGAboutWindow.class );
        assertEquals( "About BarGen 1.18", about.getTitle() );
        assertTrue( find( about, JLabel.class ).stream()
                .anyMatch( label -> "Version 1.18  (2011-06-03)".equals( label.getText() ) ) );
        assertTrue( find( about, JLabel.class ).stream()
                .anyMatch( label -> label.getIcon() != null && label.getIcon().getIconWidth() > 0 ) );
        // Like the view, the about window keeps the main frame disabled until either Close or the
        // close box.
        assertFalse( barGen.isEnabled() );
        click( about, "Close" );
        assertTrue( barGen.isEnabled() );

        click( barGen, "About" );
        assertFalse( barGen.isEnabled() );
        closeBox( showing( BGAboutWindow.class ) );
        assertTrue( barGen.isEnabled() );
    }

    @Test
    public void eachTypeReachesItsOwnFactory() throws Exception {
        // Yes to every pane, which matches the true checksum flags passed in the expected
        // factories below.
        dlgAnswer = answerPanes( JOptionPane.YES_OPTION );
        String strDigits = "12345678901";
        // Each row holds the combo text, a code the type accepts and the factory call the result
        // must match.
        Object[][] objTypes = {
            { "2 of 7", strDigits, ( Factory )BarcodeFactory::create2of7 },
            { "3 of 9", strDigits, ( Factory )code -> BarcodeFactory.create3of9( code, true ) },
            { "Bookland", "0123456789", ( Factory )BarcodeFactory::createBookland },
            { "Codabar", strDigits, ( Factory )BarcodeFactory::createCodabar },
            { "Code 128 (Switched)", "A\t1", ( Factory )BarcodeFactory::createCode128 },
            { "Code 128A", "A\t1", ( Factory )BarcodeFactory::createCode128A },
            { "Code 128B", "A\t1", ( Factory )BarcodeFactory::createCode128B },
            { "Code 128C", "123456", ( Factory )BarcodeFactory::createCode128C },
            { "Code 39", strDigits, ( Factory )code -> BarcodeFactory.createCode39( code, true ) },
            { "EAN-128", strDigits, ( Factory )BarcodeFactory::createEAN128 },
            { "EAN-13", "123456789012", ( Factory )BarcodeFactory::createEAN13 },
            { "GTIN", strDigits, ( Factory )BarcodeFactory::createGlobalTradeItemNumber },
            { "Interleaved 2 of 5", strDigits, ( Factory )code -> BarcodeFactory.createInt2of5( code, true ) },
            { "Monarch", strDigits, ( Factory )BarcodeFactory::createMonarch },
            { "NW-7", strDigits, ( Factory )BarcodeFactory::createNW7 },
            { "PDF417", strDigits, ( Factory )BarcodeFactory::createPDF417 },
            { "PostNet", strDigits, ( Factory )BarcodeFactory::createPostNet },
            { "Random Weight UPC-A", strDigits, ( Factory )BarcodeFactory::createRandomWeightUPCA },
            { "SCC-14", strDigits, ( Factory )BarcodeFactory::createSCC14ShippingCode },
            { "SIDN", strDigits, ( Factory )BarcodeFactory::createShipmentIdentificationNumber },
            { "SSCC-18", strDigits, ( Factory )BarcodeFactory::createSSCC18 },
            { "Standard 2 of 5", strDigits, ( Factory )code -> BarcodeFactory.createStd2of5( code, true ) },
            { "UCC-128", strDigits, ( Factory )code -> BarcodeFactory.createUCC128( " ", code ) },
            { "UPC-A", strDigits, ( Factory )BarcodeFactory::createUPCA },
            { "USD-3", strDigits, ( Factory )code -> BarcodeFactory.createUSD3( code, true ) },
            { "USD-4", strDigits, ( Factory )BarcodeFactory::createUSD4 },
            { "USPS", strDigits, ( Factory )BarcodeFactory::createUSPS } };
        // The table covers as many types as the combo box offers.
        assertEquals( objTypes.length, find( barGen, JComboBox.class ).get( 0 ).getItemCount() );
        for ( Object[] objType : objTypes ) {
            // Only the code field is set; the other fields keep their defaults.
            BGViewWindow view = generate( ( String )objType[ 0 ], ( String )objType[ 1 ] );
            assertNotNull( ( String )objType[ 0 ], view );
            click( view, "Close" );
            // Compares the described expected barcode with the one BarGen made, naming the type
            // when it fails.
            assertEquals( ( String )objType[ 0 ],
                    describe( ( ( Factory )objType[ 2 ] ).create( ( String )objType[ 1 ] ) ),
                    describe( barGen.getBarcode() ) );
        }
    }

    /**
     * Lets each table entry be a lambda or method reference whose factory may throw a checked
     * exception.
     */
    private interface Factory {
        Barcode create( String strCode ) throws Exception;
    }

    /**
     * Both barcodes are set to bar width 1 before measuring, so the bar-width field does not
     * count. Class, label and width then tell the factories and checksum options apart. It changes
     * the barcode it is given.
     */
    private static String describe( Barcode barcode ) {
        barcode.setBarWidth( 1 );
        return barcode.getClass().getName() + " " + barcode.getLabel()
                + " " + barcode.getPreferredSize().width;
    }

    @Test
    public void editStringIsReadInGermanFormat() {
        // Dot groups digits and comma starts the fraction, which is cut off: "1.234" gives 1234
        // and "12,7" gives 12, not 13.
        assertEquals( Integer.valueOf( 1234 ), BGUtil.editStringToInteger( "1.234" ) );
        assertEquals( Integer.valueOf( 12 ), BGUtil.editStringToInteger( "12,7" ) );
        // Surrounding spaces and a trailing unit are ignored; blank text or text without digits
        // gives null.
        assertEquals( Integer.valueOf( 15 ), BGUtil.editStringToInteger( " 15 cm" ) );
        assertNull( BGUtil.editStringToInteger( "  " ) );
        assertNull( BGUtil.editStringToInteger( "cm" ) );
    }

    @Test
    public void centeringKeepsComponentOnScreenAndLeavesUnsizedAlone() {
        JPanel panLarge = new JPanel();
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
        // Larger than the screen, so the centered position would be negative; it is kept at 0, 0.
        panLarge.setSize( dimScreen.width + 100, dimScreen.height + 100 );
        BGUtil.centerComponent( panLarge );
        assertEquals( 0, panLarge.getX() );
        assertEquals( 0, panLarge.getY() );
        // A panel never sized is 0 by 0 and keeps its location of 5, 5.
        JPanel panUnsized = new JPanel();
        panUnsized.setLocation( 5, 5 );
        BGUtil.centerComponent( panUnsized );
        assertEquals( 5, panUnsized.getX() );
        assertEquals( 5, panUnsized.getY() );
    }

    @Test
    public void fileFilterTakesFoldersAndItsExtensionsInAnyCase() throws Exception {
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension( "jpg" );
        filter.addExtension( "jpeg" );
        // A directory is accepted whatever its name.
        assertTrue( filter.accept( tmpFolder.getRoot() ) );
        // The extension is lowercased before the lookup, so "JPEG" matches the added "jpeg".
        assertTrue( filter.accept( new File( "barcode.JPEG" ) ) );
        assertTrue( filter.accept( new File( "barcode.jpg" ) ) );
        assertFalse( filter.accept( new File( "barcode.png" ) ) );
        // "jpg" has no dot, so it has no extension and is refused.
        assertFalse( filter.accept( new File( "jpg" ) ) );
    }
}
