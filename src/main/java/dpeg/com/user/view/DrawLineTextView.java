/*
 * TextView whose text is drawn with a strike-through line, set up on its paint at construction.
 */
package dpeg.com.user.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawLineTextView extends TextView {

    /** 文字中间带删除线 */
    public DrawLineTextView(Context context) {
        this(context,null);

    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = getPaint();
        // setFlags replaces all existing paint flags with exactly anti-aliasing plus
        // strike-through.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
