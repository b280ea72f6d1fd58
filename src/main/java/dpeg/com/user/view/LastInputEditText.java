/*
 * Keeps the caret pinned to the end of the text: whenever the selection collapses to a single
 * caret, it is moved back to the text length, so typing and deleting happen only at the end.
 */
package dpeg.com.user.view;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LastInputEditText(Context context) {
        super(context);
    }
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A range selection (start differs from end) is left alone, so selecting and copying text
        // still work; only a plain caret is moved.
        if ( selStart == selEnd) {
            selStart = getText().length();
            Selection.setSelection(getText(), selStart);
        }
    }
}
