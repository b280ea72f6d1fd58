/*
 * GridView that lays out every row at full height instead of a scrolled window, overriding the
 * height limit its parent passes in.
 */
package dpeg.com.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 如果设置了android:layout_height="wrap_content"，那最终的高度就是根据下面
     * expandSpec的来的，如果设置其它的，就没有效果了。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry; with AT_MOST the
        // grid measures all rows and takes their total height, so it never scrolls itself and can
        // sit inside a scrolling parent.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
