import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Class to display the about window of BarGen application.
 */

public class BGAboutWindow extends JFrame implements ActionListener {
    private JFrame myOwner;

    private JLabel jlabMain;
    private JLabel jlabSubtitle;
    private ImageIcon imgLogo;
    private JLabel jlabLogo;

    // button actions
    private JButton jbutClose;

    /**
     * Constructor
     * Builds the about window
     *
     * @param myOwner
     */
    public BGAboutWindow( JFrame myOwner ) {
        // The owner must not be null: it is disabled before anything else is built, and only
        // closeWindow enables it again, so every way of closing must pass through closeWindow.
        super();

        setTitle( "About " + BarGen.getStrApplicationName() + " " + BarGen.getStrApplicationVersion() );
        // The windowClosing listener added in initGUI runs before this default operation, so the
        // owner is enabled first; disposing a second time does no harm.
        setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

        // disable calling frame
        myOwner.setEnabled( false );

        // set properties
        this.myOwner = myOwner;
        // The white that shows comes from the panel that initGUI installs as content pane.
        setBackground( Color.white );

        // init GUI properties
        initGUI();

        // Shown only after initGUI has packed and centered the window, so it never appears at an
        // unpacked size.
        setVisible( true );
    }

    /**
     * Initializes the GUI properties
     *
     */
    public void initGUI() {
        // build content pane
        JPanel contentPane = new JPanel();
        contentPane.setBackground( Color.white );

        // set layout manager
        GridBagLayout gblContent = new GridBagLayout();
        // Grid: the title is in row 0 and the subtitle in row 1, both spanning two columns. Row 2
        // holds the logo in column 0 and the text in column 1. The button in row 3 spans both
        // columns.
        contentPane.setLayout( gblContent );

        // set grid bag constraints
        GridBagConstraints gbcContent = new GridBagConstraints();
        // One constraints object serves every component; any field not reset keeps the value set
        // for the previous component.
        gbcContent.fill = GridBagConstraints.BOTH;
        gbcContent.anchor = GridBagConstraints.CENTER;
        gbcContent.ipadx = 10;
        gbcContent.ipady = 10;
        // A bottom inset of 0 here and a top inset of 0 for the subtitle keep the two title lines
        // close together.
        gbcContent.insets = new Insets( 15, 15, 0, 15 );

        // create main label
        jlabMain = new JLabel( "About " + BarGen.getStrApplicationName(), JLabel.CENTER );
        Font fontMain = new Font( "SansSerif", Font.BOLD, 30 );
        jlabMain.setForeground( Color.red );
        jlabMain.setFont( fontMain );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 0, 2, 1, 100, 20 );
        // GridBagLayout stores a copy of the constraints, so later changes to gbcContent do not
        // affect components already added.
        gblContent.setConstraints( jlabMain, gbcContent );
        contentPane.add( jlabMain );

        // set grid bag constraints for following components
        gbcContent.insets = new Insets( 0, 15, 15, 15 );

        // create subtitle label
        jlabSubtitle = new JLabel( "Version " + BarGen.getStrApplicationVersion() + "  (" + BarGen.getStrApplicationVDate() + ")", JLabel.CENTER );
        Font fontSubtitle = new Font( "SansSerif", Font.BOLD, 12 );
        jlabSubtitle.setForeground( Color.red );
        jlabSubtitle.setFont( fontSubtitle );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 1, 2, 1, 100, 10 );
        gblContent.setConstraints( jlabSubtitle, gbcContent );
        contentPane.add( jlabSubtitle );

        // defined insets for following components
        gbcContent.insets = new Insets( 15, 15, 15, 15 );

        // load application logo
        URL urlLogo = this.getClass().getResource( "/applogo.png" );
        // A missing resource yields null; the empty icon keeps the label valid, so the window
        // still opens without a logo.
        if ( urlLogo != null ) {
            // URL was resolved successfully, load image icon
            imgLogo = new ImageIcon( urlLogo );
        } else {
            // error load image icon
            imgLogo = new ImageIcon();
        }

        // display application logo
        jlabLogo = new JLabel( "", imgLogo, JLabel.CENTER );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 2, 1, 1, 50, 40 );
        gblContent.setConstraints( jlabLogo, gbcContent );
        contentPane.add( jlabLogo );

        // create about text
        String strAbout = BarGen.getStrApplicationName()
                + " was created in 2004 when I worked on some barcode issues.\n";
        strAbout += "\n";
        strAbout += "The usage of " + BarGen.getStrApplicationName()
                + " is for free and entirely at own risk. All rights remain at the author.\n";
        strAbout += "\n";
        strAbout += BarGen.getStrApplicationName()
                + " uses external Java classes from Barbecue project.\n";
        strAbout += "Further information can be found at:\n";
        strAbout += "http://barbecue.sourceforge.net/\n";
        strAbout += "\n";
        strAbout += "Currently, there are some limitations. Please read documentation for details.\n";
        strAbout += "Maybe additional features will be added depending on time issues, feedback and further improvements of Barbecue project.\n";
        strAbout += "\n";
        strAbout += "Copyright \u00A9 2004 by Max Mustermann";
        // create non-editable text area
        JTextArea jtarAbout = new JTextArea( strAbout );
        // Word wrapping takes effect only because line wrapping is enabled on the next line.
        jtarAbout.setWrapStyleWord( true );
        jtarAbout.setLineWrap( true );
        jtarAbout.setEditable( false );
        // Without a highlighter, selected text in the read-only area is not shown highlighted.
        jtarAbout.setHighlighter( null );
        // display about text inside scrollpanel
        JScrollPane jspAbout = new JScrollPane();
        jspAbout.setViewportView( jtarAbout );
        // pack uses the preferred 430x240. GridBagLayout falls back to the 200x150 minimum when
        // the window is too small for the preferred sizes.
        jspAbout.setMinimumSize( new Dimension( 200, 150 ) );
        jspAbout.setPreferredSize( new Dimension( 430, 240 ) );
        jspAbout.setBorder( null );
        // set grid bag constraints
        gbcContent.fill = GridBagConstraints.NONE;
        // NONE keeps the scroll pane at its own size instead of stretching across the weighted
        // cell.
        BGUtil.buildConstraints( gbcContent, 1, 2, 1, 1, 50, 40 );
        gblContent.setConstraints( jspAbout, gbcContent );
        contentPane.add( jspAbout );

        // set grid bag constraints for following components
        gbcContent.fill = GridBagConstraints.NONE;
        gbcContent.anchor = GridBagConstraints.CENTER;
        gbcContent.ipadx = 10;
        gbcContent.ipady = 10;
        gbcContent.insets = new Insets( 30, 15, 15, 15 );

        // create close button
        jbutClose = new JButton( "Close" );
        jbutClose.setMnemonic( 'c' );
        jbutClose.addActionListener( this );
        // set grid bag constraints
        BGUtil.buildConstraints( gbcContent, 0, 3, 2, 1, 100, 10 );
        gblContent.setConstraints( jbutClose, gbcContent );
        jbutClose.setToolTipText( "Close Window" );
        contentPane.add( jbutClose );

        // set display that about window is build
        setContentPane( contentPane );
        // pack must come before centering: centerComponent reads the current size and leaves the
        // position alone while it is zero.
        pack();

        // center window on screen
        BGUtil.centerComponent( this );

        // register window listener
        addWindowListener( new WindowAdapter() {
            // The close box goes through closeWindow so the owner is enabled again, which the
            // default close operation alone would not do.
            public void windowClosing( WindowEvent event ) { closeWindow(); }
        });
    }

    /**
     * Invoked when an action occurs.
     * @param event
     */
    public void actionPerformed( ActionEvent event ) {
        // Only the close button sends events here; any other source is ignored.
        if ( event.getSource() == jbutClose ) {
            closeWindow();
        }
    }

    /**
     * Closes the about window.
     *
     */
    private void closeWindow() {
        // activate calling frame
        myOwner.setEnabled( true );
        // The owner is enabled before this window is hidden, so focus can return to it.
        myOwner.validate();
        myOwner.requestFocus();

        setVisible( false );
        // Raised after hiding so the owner ends up on top. dispose then releases the native
        // resources of this window.
        myOwner.toFront();
        dispose();
    }
}
