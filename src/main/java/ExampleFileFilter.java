import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * File filter for a file chooser.<br>
 * It accepts folders and the files whose extension is one of the added ones,<br>
 * in any letter case.
 */

public class ExampleFileFilter extends FileFilter {
    private ArrayList<String> alExtensions = new ArrayList<String>();
    private String strDescription;

    /**
     * Accepts folders and files with one of the added extensions.
     *
     * @param fileTest
     * @return true or false
     */
    public boolean accept( File fileTest ) {
        boolean blnResult = false;

        if ( fileTest.isDirectory() ) {
            blnResult = true;
        }
        else {
            String strName = fileTest.getName();
            int intDot = strName.lastIndexOf( '.' );
            // a name without a dot, or ending with it, has no extension
            if ( ( intDot > 0 ) && ( intDot < strName.length() - 1 ) ) {
                blnResult = alExtensions.contains(
                        strName.substring( intDot + 1 ).toLowerCase( Locale.ROOT ) );
            }
        }

        return blnResult;
    }

    /**
     * Adds an extension, given without the dot.
     *
     * @param strExtension
     */
    public void addExtension( String strExtension ) {
        alExtensions.add( strExtension.toLowerCase( Locale.ROOT ) );
    }

    public String getDescription() {
        return strDescription;
    }

    public void setDescription( String strDescription ) {
        this.strDescription = strDescription;
    }
}
