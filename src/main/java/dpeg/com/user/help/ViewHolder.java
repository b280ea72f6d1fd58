/*
 * Holds list item views for adapters that reuse convert views. getHolder inflates a new item
 * layout and tags it with its holder when no recycled view is given; otherwise it returns the
 * holder stored in the recycled view's tag. getItemView caches child lookups by id, and the
 * setters return this so calls can be chained.
 */
package dpeg.com.user.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> mViews;//存放控件的集合
    private View mConvertView;
    //存放内容视图

    private ViewHolder(Context context, int layoutId, ViewGroup parent) {
        mViews = new SparseArray<>();

        // 加载View
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

        // setTag
        mConvertView.setTag(this);
    }

    /**
     * 获取ViewHolder对象
     */
    public static ViewHolder getHolder(Context context, int layoutId,
                                       View converView, ViewGroup parent) {
        // A non-null converView must come from an earlier getHolder call, since only then does its
        // tag hold a ViewHolder.
        if (converView == null) {
            return new ViewHolder(context, layoutId, parent);
        }
        return (ViewHolder) converView.getTag();
    }

    /**
     * 获取内部View的方法
     */
    public <T extends View> T getItemView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            /**
             * 通过mViews.get(viewId)获取item内部的view组件
             * 如果为null则通过mConvertView获取item内部的view组件，
             * 并存储在集合mViews
             */
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 用来返回内容视图
     * */
    public View getmConvertView(){
        return mConvertView;
    }

    /**
     * If viewId is absent, getItemView returns null and setText throws a NullPointerException; if
     * the id names another widget type, the assignment throws a ClassCastException.
     */
    public ViewHolder setTextView(int viewId, String text){
        TextView view = getItemView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resource){
        ImageView imageView = getItemView(viewId);
        imageView.setImageResource(resource);
        return this;
    }
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView imageView = getItemView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }
}
