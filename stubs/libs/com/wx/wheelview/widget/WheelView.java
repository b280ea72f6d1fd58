// Stand-in for WheelView (com.wx.wheelview.widget.WheelView, not served): a ListView pick list.
// Tapping a row, or letting a scroll come to rest (the row nearest the middle), selects it; the
// selected row is drawn in black, the others in grey (skin and style are taken but not drawn), and
// the OnWheelItemSelectedListener gets (position, item). resetDataFromTop(list) shows the new
// list, selects row 0 and reports it the same way; setWheelData(list) selects nothing new and
// reports nothing.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public enum Skin {Holo}

    public static class WheelViewStyle {
        public int textSize;
        public int selectedTextSize;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;
    private int selected;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) return;
                int position = pointToPosition(getWidth() / 2, getHeight() / 2);
                if (position != INVALID_POSITION && position != selected) select(position);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        wheelAdapter.setData(list);
        if (selected >= list.size()) selected = 0;
    }

    public void resetDataFromTop(List<T> list) {
        wheelAdapter.setData(list);
        setSelection(0);
        if (!list.isEmpty()) select(0);
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void select(int position) {
        selected = position;
        invalidateViews();
        if (listener != null) listener.onItemSelected(position, wheelAdapter.getItem(position));
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getFirstVisiblePosition() + i == selected ? Color.BLACK : Color.GRAY);
        }
    }
}
