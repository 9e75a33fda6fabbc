import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that holds no more than a given number of characters.<br>
 * An insert that would make the text longer is refused as a whole.
 */

public class LimitedLengthDocument extends PlainDocument {
    private int intMaxLength;

    /**
     * Constructor
     *
     * @param intMaxLength greatest number of characters
     */
    public LimitedLengthDocument( int intMaxLength ) {
        super();

        this.intMaxLength = intMaxLength;
    }

    /**
     * Inserts the string only when the text stays within the greatest length.
     *
     * @param intOffset
     * @param strInsert
     * @param asAttributes
     * @throws BadLocationException
     */
    public void insertString( int intOffset, String strInsert, AttributeSet asAttributes )
                throws BadLocationException {
        if ( ( strInsert != null ) && ( getLength() + strInsert.length() <= intMaxLength ) ) {
            super.insertString( intOffset, strInsert, asAttributes );
        }
    }
}
