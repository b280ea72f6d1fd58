// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
// served): a FrameLayout around one list. Pulling down while the list is at its top starts a
// refresh. A load-more starts when a scroll brings the list to its end (the list itself, or an
// outer scroll view bringing this layout's bottom into sight), or on a pull up at the end.
// autoRefresh() / autoLoadMore() do the same from code. Each calls the listener at once
// (synchronously) and stays on until finishRefresh() / finishLoadMore(). One at a time.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final float pullDistance;
    private final Rect visible = new Rect();
    private boolean wasAtEnd = true;
    /** 每帧绘制前检查（仅在显示时）：列表由未到底变为到底（自身滚动或外层滚动使本布局底部露出）时自动加载更多 */
    private final ViewTreeObserver.OnPreDrawListener endWatcher = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (!isShown() || !getLocalVisibleRect(visible)) return true;
            View content = content();
            boolean atEnd = content != null && !content.canScrollVertically(1) && visible.bottom == getHeight();
            if (atEnd && !wasAtEnd) autoLoadMore();
            wasAtEnd = atEnd;
            return true;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 48 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean autoRefresh() {
        if (refreshing || loading || listener == null) return false;
        refreshing = true;
        listener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || listener == null) return false;
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(endWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(endWatcher);
        super.onDetachedFromWindow();
    }

    /** 列表拖动时也要继续看手势，这个请求只转给上层 */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** 列表在顶部时下拉、在底部时上拉，这一手势交给本布局处理 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || content() == null) return false;
        float dy = ev.getY() - downY;
        return (dy > pullDistance / 4 && !content().canScrollVertically(-1))
                || (dy < -pullDistance / 4 && !content().canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= pullDistance) {
                autoRefresh();
            } else if (dy <= -pullDistance) {
                autoLoadMore();
            }
        }
        return true;
    }
}
