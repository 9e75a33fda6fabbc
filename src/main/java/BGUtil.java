import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Utility class with some repeated functions:
 * <ul>
 *  <li>Build grid bag constraints.</li>
 *  <li>Center component on screen.</li>
 *  <li>Build objects from edit string.</li>
 * </ul>
 */

public class BGUtil {

    /**
     * Builds grid bag constraints
     *
     * @param gbcConstraints
     * @param gridx
     * @param gridy
     * @param gridwidth
     * @param gridheight
     * @param weightX
     * @param weightY
     */
    public static void buildConstraints( GridBagConstraints gbcConstraints, int gridx, int gridy,
                int gridwidth, int gridheight, int weightX, int weightY ) {
        // gridwidth and gridheight count cells, not pixels. The int weights become double weightx
        // and weighty and act only relative to each other: two cells weighted 50 and 50 share
        // extra space equally.
        gbcConstraints.gridx = gridx;
        gbcConstraints.gridy = gridy;
        gbcConstraints.gridwidth = gridwidth;
        gbcConstraints.gridheight = gridheight;
        gbcConstraints.weightx = weightX;
        gbcConstraints.weighty = weightY;
    }

    /**
     * Centers frame on screen
     *
     * @param comComponent
     */
    public static void centerComponent( Component comComponent ) {
        int iFrameWidth =  comComponent.getWidth();
        int iFrameHeight = comComponent.getHeight();

        Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int iScreenWidth = dimScreenSize.width;
        int iScreenHeight = dimScreenSize.height;

        // A zero size means the component has not been packed or sized yet; in that case its
        // location is left unchanged.
        if ( ( iFrameWidth > 0 ) && ( iFrameHeight > 0 ) &&
                ( iScreenWidth > 0 ) && ( iScreenHeight > 0 ) ) {
            // valid dimension values
            int iNewXPos = ( iScreenWidth - iFrameWidth ) / 2;
            // Example: a 1920x1080 screen and a 500x400 frame give position (710, 340).
            int iNewYPos = ( iScreenHeight - iFrameHeight ) / 2;

            // set minimum value
            if ( iNewXPos < 0 ) {
                // A frame larger than the screen would get a negative coordinate. Clamping to 0
                // keeps its top-left corner on screen.
                iNewXPos = 0;
            }
            if ( iNewYPos < 0 ) {
                iNewYPos = 0;
            }

            // set new frame position
            comComponent.setLocation( iNewXPos, iNewYPos );
        }
    }

    /**
     * Builds an Integer object from an edit string
     *
     * @param strEditText
     * @return Integer object or null
     */
    public static Integer editStringToInteger( String strEditText ) {
        Integer intResult = null;
        // German format: '.' groups digits and ',' is the decimal mark, so "1.234" parses as 1234
        // and "12,7" as 12.
        NumberFormat nfFormat = NumberFormat.getNumberInstance( new Locale( "de", "DE" ) );
        try {
            // The input must not be null. Parsing stops at the first character that does not fit,
            // so "15 cm" gives 15. An empty or blank string throws ParseException and yields null.
            // intValue drops the fraction toward zero, and a value beyond the int range is not
            // rejected.
            intResult = new Integer( nfFormat.parse( strEditText.trim() ).intValue() );
        }
        catch ( ParseException pe ) {
            // an error occured
            intResult = null;
        }

        return intResult;
    }
}
