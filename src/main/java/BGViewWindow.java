import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeImageHandler;
import net.sourceforge.barbecue.output.EPSOutput;
import net.sourceforge.barbecue.output.OutputException;
import net.sourceforge.barbecue.output.SVGOutput;

/**
 * Class to display a view of the created barcode.<br>
 * The user is able to print the barcode or save it<br>
 * as an image in several formats.
 */

public class BGViewWindow extends JFrame implements ActionListener, Printable {
    /**
     * Disabled while this window is open; it also supplies the barcode and the font size for SVG
     * output.
     */
    private BarGen myOwner;

    // save chooser
    private JFileChooser jfcSave;
    private ExampleFileFilter effEPS;
    private ExampleFileFilter effGIF;
    private ExampleFileFilter effJPG;
    private ExampleFileFilter effPNG;
    private ExampleFileFilter effSVG;

    // print properties
    private PrinterJob printJob;
    private PageFormat selectedFormat;

    private JLabel jlabMain;
    /**
     * Adding this component to the panel in initGUI removes it from any container it was in
     * before.
     */
    private Barcode barcode;

    // button actions
    private JButton jbutPageSetup;
    private JButton jbutPrint;
    private JButton jbutSave;
    private JButton jbutClose;

    /**
     * Constructor
     * Builds the view window
     *
     * @param myOwner
     */
    public BGViewWindow( BarGen myOwner ) {
        super();

        setTitle( "View Barcode" );
        setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

        // disable calling frame
        myOwner.setEnabled( false );

        // set properties
        this.myOwner = myOwner;
        // Must be fetched before initGUI, which places the barcode in the layout.
        barcode = myOwner.getBarcode();

        // init GUI properties
        initGUI();

        // properties for file save chooser
        jfcSave = new JFileChooser();
        jfcSave.setDialogTitle( "Save Barcode Image" );
        jfcSave.setDialogType( JFileChooser.SAVE_DIALOG );
        jfcSave.setFileSelectionMode( JFileChooser.FILES_ONLY );
        // With no all-files entry, one of the five filters is always selected. saveBarcodeImage
        // picks the output format by which filter object is selected.
        jfcSave.setAcceptAllFileFilterUsed( false );

        // description of file types
        effEPS = new ExampleFileFilter();
        effEPS.setDescription( "EPS Graphic" );
        effEPS.addExtension( "eps" );
        jfcSave.addChoosableFileFilter( effEPS );
        effGIF = new ExampleFileFilter();
        effGIF.setDescription( "GIF Image" );
        effGIF.addExtension( "gif" );
        jfcSave.addChoosableFileFilter( effGIF );
        effJPG = new ExampleFileFilter();
        effJPG.setDescription( "JPG Image" );
        effJPG.addExtension( "jpg" );
        effJPG.addExtension( "jpeg" );
        jfcSave.addChoosableFileFilter( effJPG );
        effPNG = new ExampleFileFilter();
        effPNG.setDescription( "PNG Image" );
        effPNG.addExtension( "png" );
        jfcSave.addChoosableFileFilter( effPNG );
        effSVG = new ExampleFileFilter();
        effSVG.setDescription( "SVG Graphic" );
        effSVG.addExtension( "svg" );
        // The format follows the selected filter only. The chosen path is written as given,
        // without an added extension.
        jfcSave.addChoosableFileFilter( effSVG );

        // set PNG as default file type
        jfcSave.setFileFilter( effPNG );

        // set defaults for print job
        printJob = PrinterJob.getPrinterJob();
        // Kept until the page dialog returns another format. printBarcode hands it to the job.
        selectedFormat = printJob.defaultPage();

        setVisible( true );
    }

    /**
     * Initializes the GUI properties
     *
     */
    public void initGUI() {
        // build content pane
        JPanel contentPane = new JPanel();

        // set layout manager
        GridBagLayout gblContent = new GridBagLayout();
        contentPane.setLayout( gblContent );

        // set grid bag constraints
        GridBagConstraints gbcContent = new GridBagConstraints();
        // Shared constraints: each component inherits the fields set for the previous one unless
        // they are reset.
        gbcContent.fill = GridBagConstraints.BOTH;
        gbcContent.anchor = GridBagConstraints.CENTER;
        gbcContent.ipadx = 10;
        gbcContent.ipady = 10;
        gbcContent.insets = new Insets( 15, 15, 15, 15 );

        // create main label
        jlabMain = new JLabel( "View Barcode", JLabel.CENTER );
        Font fontMain = new Font( "SansSerif", Font.BOLD, 30 );
        jlabMain.setForeground( Color.red );
        jlabMain.setFont( fontMain );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 0, 4, 1, 100, 20 );
        gblContent.setConstraints( jlabMain, gbcContent );
        contentPane.add( jlabMain );

        // build barcode panel
        JPanel jpanBarcode = new JPanel();
        GridBagLayout gblBarcode = new GridBagLayout();
        jpanBarcode.setLayout( gblBarcode );
        GridBagConstraints gbcBarcode = new GridBagConstraints();
        // NONE with a center anchor keeps the barcode at its own size in the middle of the
        // scrolled panel.
        gbcBarcode.fill = GridBagConstraints.NONE;
        gbcBarcode.anchor = GridBagConstraints.CENTER;
        gbcBarcode.ipadx = 5;
        gbcBarcode.ipady = 5;
        // display barcode
        BGUtil.buildConstraints( gbcBarcode, 0, 0, 1, 1, 100, 100 );
        gblBarcode.setConstraints( barcode, gbcBarcode );
        jpanBarcode.add( barcode );

        // build scrollpane for barcode
        JScrollPane jspBarcode = new JScrollPane();
        jspBarcode.setViewportView( jpanBarcode );
        // GridBagLayout falls back to this size when the window is too small for the preferred
        // sizes.
        jspBarcode.setMinimumSize( new Dimension( 150, 150 ) );
        jspBarcode.setBorder( null );
        // set grid bag constraints
        gbcContent.fill = GridBagConstraints.NONE;
        gbcContent.anchor = GridBagConstraints.CENTER;
        gbcContent.insets = new Insets( 40, 15, 20, 15 );
        // Spans all four columns so the barcode sits centered above the row of four buttons.
        BGUtil.buildConstraints( gbcContent, 0, 1, 4, 1, 100, 50 );
        gblContent.setConstraints( jspBarcode, gbcContent );
        contentPane.add( jspBarcode );

        // set grid bag constraints
        gbcContent.fill = GridBagConstraints.NONE;
        gbcContent.anchor = GridBagConstraints.CENTER;
        gbcContent.ipadx = 10;
        gbcContent.ipady = 10;
        gbcContent.insets = new Insets( 50, 15, 15, 15 );

        // create page format button
        jbutPageSetup = new JButton( "Page Format" );
        jbutPageSetup.setMnemonic( 'f' );
        jbutPageSetup.addActionListener( this );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 2, 1, 1, 25, 30 );
        gblContent.setConstraints( jbutPageSetup, gbcContent );
        jbutPageSetup.setToolTipText( "Page Format" );
        contentPane.add( jbutPageSetup );

        // create print button
        jbutPrint = new JButton( "Print" );
        jbutPrint.setMnemonic( 'p' );
        jbutPrint.addActionListener( this );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 1, 2, 1, 1, 25, 30 );
        gblContent.setConstraints( jbutPrint, gbcContent );
        jbutPrint.setToolTipText( "Print Barcode" );
        contentPane.add( jbutPrint );

        // create store button
        jbutSave = new JButton( "Save" );
        jbutSave.setMnemonic( 's' );
        jbutSave.addActionListener( this );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 2, 2, 1, 1, 25, 30 );
        gblContent.setConstraints( jbutSave, gbcContent );
        jbutSave.setToolTipText( "Save Image" );
        contentPane.add( jbutSave );

        // create close button
        jbutClose = new JButton( "Close" );
        jbutClose.setMnemonic( 'c' );
        jbutClose.addActionListener( this );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 3, 2, 1, 1, 25, 30 );
        gblContent.setConstraints( jbutClose, gbcContent );
        jbutClose.setToolTipText( "Close Window" );
        contentPane.add( jbutClose );

        // set display that view window is build
        setContentPane( contentPane );
        pack();

        // center window on screen
        BGUtil.centerComponent( this );

        // register window listener
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent event ) { closeWindow(); }
        });
    }

    /**
     * Invoked when an action occurs.
     * @param event
     */
    public void actionPerformed( ActionEvent event ) {
        // All four buttons send events here; the source decides the action.
        if ( event.getSource() == jbutClose ) {
            closeWindow();
        }
        else if ( event.getSource() == jbutSave ) {
            // false means the save failed. A cancelled dialog returns true and shows no message.
            if ( ! saveBarcodeImage() ) {
                // beep
                Toolkit.getDefaultToolkit().beep();
                // display error message
                JOptionPane.showMessageDialog( this, "Image file couldn't get saved.",
                        "Error", JOptionPane.ERROR_MESSAGE );
            }
        }
        else if ( event.getSource() == jbutPrint ) {
            if ( ! printBarcode() ) {
                // beep
                Toolkit.getDefaultToolkit().beep();
                // display error message
                JOptionPane.showMessageDialog( this, "Barcode couldn't get printed.",
                        "Error", JOptionPane.ERROR_MESSAGE );
            }
        }
        else if ( event.getSource() == jbutPageSetup ) {
            // If the user cancels, pageDialog returns the format passed in, so the previous choice
            // is kept.
            selectedFormat = printJob.pageDialog( selectedFormat );

            // set barcode window active
            myOwner.toFront();
            // Raising the owner first and this window last keeps this window on top after the
            // native dialog closes.
            toFront();
        }
    }

    /**
     * Prints the barcode on the first page
     *
     * @param graphics
     * @param pageFormat
     * @param pageIndex
     * @return PAGE_EXISTS for the first page, NO_SUCH_PAGE otherwise
     * @throws PrinterException if the barcode can't be drawn
     */
    public int print( Graphics graphics, PageFormat pageFormat, int pageIndex ) throws PrinterException {
        // The printing system may call this more than once for the same index, so page 0 must
        // render the same each time. Any other index ends the job.
        if ( pageIndex == 0 ) {
            // print first page
            Graphics2D grpGraphics2D = ( Graphics2D )graphics;
            // move origin to printable area
            grpGraphics2D.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
            // print barcode
            try {
                // After the translation, (0,0) is the top-left of the printable area. The barcode
                // is drawn unscaled in printer units of 1/72 inch.
                barcode.draw( grpGraphics2D, 0, 0 );
            }
            catch ( OutputException exception ) {
                // The job is ended, so printBarcode reports the failure.
                System.out.println( "An exception occured during Output:\n" + exception );
                throw new PrinterException( exception.toString() );
            }

            return Printable.PAGE_EXISTS;
        }
        else {
            // no more pages to print
            return Printable.NO_SUCH_PAGE;
        }
    }

    /**
     * Closes the view window.
     *
     */
    private void closeWindow() {
        // activate calling frame
        myOwner.setEnabled( true );
        myOwner.validate();
        myOwner.requestFocus();

        // Hidden only after the owner is enabled, so focus can move back to it.
        setVisible( false );
        myOwner.toFront();
        dispose();
    }

    /**
     * Saves the barcode in selected image file.
     *
     * @return true or false
     */
    public boolean saveBarcodeImage() {
        // Returns true on success or cancel, and false on a chooser error, an I/O failure or an
        // output failure.
        boolean blnResult = false;

        int intReturnAction = jfcSave.showSaveDialog( this );

        if ( intReturnAction == JFileChooser.APPROVE_OPTION ) {
            // build new stream
            try {
                // The canonical path resolves relative parts. It can throw IOException, which the
                // outer handler catches.
                String strPathName = jfcSave.getSelectedFile().getCanonicalPath();

                // the open file is closed in finally also when the output fails
                FileWriter fwSaveFile = null;
                FileOutputStream fosSave = null;

                // check selected image format
                try {
                    // EPS and SVG are text, written through a Writer. GIF, JPEG and PNG are
                    // binary, written through a stream.
                    if ( jfcSave.getFileFilter() == effEPS ) {
                        // save EPS graphics
                        fwSaveFile = new FileWriter( strPathName );
                        EPSOutput epsoSave = new EPSOutput( fwSaveFile );
                        barcode.output( epsoSave );
                        fwSaveFile.close();

                        blnResult = true;
                    }
                    else if ( jfcSave.getFileFilter() == effGIF ) {
                        // save GIF image
                        fosSave = new FileOutputStream( strPathName );
                        BarcodeImageHandler.writeGIF( barcode, fosSave );
                        fosSave.close();

                        blnResult = true;
                    }
                    else if ( jfcSave.getFileFilter() == effJPG ) {
                        // save JPEG image
                        fosSave = new FileOutputStream( strPathName );
                        BarcodeImageHandler.writeJPEG( barcode, fosSave );
                        fosSave.close();

                        blnResult = true;
                    }
                    else if ( jfcSave.getFileFilter() == effPNG ) {
                        // save PNG image
                        fosSave = new FileOutputStream( strPathName );
                        BarcodeImageHandler.writePNG( barcode, fosSave );
                        fosSave.close();

                        blnResult = true;
                    }
                    else if ( jfcSave.getFileFilter() == effSVG ) {
                        // save SVG graphics (black on white, 1/128 inch per unit)
                        fwSaveFile = new FileWriter( strPathName );
                        // 0.0078125 is 1/128, so 256 bar units become 2 inches in the SVG. The
                        // text font size follows the owner's setting.
                        SVGOutput svgoSave = new SVGOutput( fwSaveFile,
                                new Font( "Arial", Font.PLAIN, myOwner.getIntFontSize() ),
                                Color.black, Color.white,
                                0.0078125, "in" );
                        barcode.output( svgoSave );
                        fwSaveFile.close();

                        blnResult = true;
                    }
                }
                catch ( OutputException exception ) {
                    // An OutputException is only printed to the console, and the result stays
                    // false.
                    System.out.println( "An exception occured during Output:\n" + exception );
                }
                finally {
                    if ( fwSaveFile != null ) {
                        fwSaveFile.close();
                    }
                    if ( fosSave != null ) {
                        fosSave.close();
                    }
                }
            }
            catch ( IOException exception ) {
                System.out.println( "An exception occured during saving file:\n" + exception );
            }
        }
        else if ( intReturnAction == JFileChooser.CANCEL_OPTION ) {
            // user has cancelled dialog
            blnResult = true;
        }
        else {
            // an error occured
            blnResult = false;
        }

        return blnResult;
    }

    /**
     * Prints the barcode to a printable device.
     *
     * @return true or false
     */
    public boolean printBarcode() {
        boolean blnResult = false;

        // set job name and print data
        printJob.setJobName( "BarGen Print Job" );
        // The page format from the last page dialog is applied here, before the print dialog
        // opens.
        printJob.setPrintable( this, selectedFormat );
        // Cancelling the print dialog counts as success, so no error message follows.
        if ( printJob.printDialog() ) {
            // user has confirmed print dialog
            try {
                // initiate printing
                printJob.print();

                blnResult = true;
            }
            catch ( Exception exception ) {
                // Any exception from print, including printer errors, gives false and the error
                // dialog in actionPerformed.
                blnResult = false;
            }
        }
        else {
            // user has cancelled print job
            blnResult = true;
        }

        // set barcode window active
        myOwner.toFront();
        // Keeps this window above the owner after the native print dialogs close.
        toFront();

        return blnResult;
    }
}
