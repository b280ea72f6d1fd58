/*
 * Caches the child views of a RecyclerView item by id, so getItemView searches the item layout
 * only the first time an id is asked for.
 */
package dpeg.com.user.help;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewHolder extends RecyclerView.ViewHolder {

    //用来存放View,方便以后使用的时候，减少一些findViewByID的操作
    private SparseArray<View> mViews = new SparseArray<>();
    public View mItemView;

    public RecycleViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
    }

    public <T extends View> T getItemView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast to T is unchecked, so a wrong expected type surfaces as a ClassCastException at
        // the caller.
        return (T) view;
    }
    public View getView(){
        return mItemView;
    }
}
