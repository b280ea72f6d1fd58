/*
 * Shows a fixed set of images as ViewPager pages. The constructor inflates one view_image page per
 * URL up front and starts Glide loads for non-empty URLs, so the page list does not change
 * afterwards. instantiateItem attaches a prebuilt page, detaching it from any earlier parent
 * first, and destroyItem removes it. pagerNum keeps the last position that was instantiated.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dpeg.com.user.R;
import dpeg.com.user.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewpagerAdpater  extends PagerAdapter{
    /**
     * Pages are built once and reused, and each page view also serves as its own key object.
     */
    private List<View> mViewList=new ArrayList<>();
    private int pagerNum = 0;
    public ImageViewpagerAdpater(List<String> mimagelist, Context context){
        mViewList.clear();
        for (String url:mimagelist){
            View view= LayoutInflater.from(context).inflate(R.layout.view_image,null);
            ImageView image=view.findViewById(R.id.image);
            // A null or empty URL still gets a page with no image load, so the page count always
            // equals the URL list size.
            if(!TextUtils.isEmpty(url)){
               GlideUntils.loadImage(context,url,image);
            }
            mViewList.add(view);
        }
    }

    /**
     * 返回viewPage页面的个数
     * @return
     */
    @Override
    public int getCount() {
        return mViewList.size();
    }

    /**
     * 返回适配器中增加的每一个条目是否是同一个对象.
     * @param view 当前页面
     * @param object 即上面instantiateItem返回的结果对象
     * @return
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
    //删除当前的view
    @Override
    public void destroyItem(View container, int position, Object object) {
        if (mViewList.get(position)!=null)
            ((ViewPager) container).removeView(mViewList.get(position));
    }
    //显示当前给定位置的view对象
    @Override
    public Object instantiateItem(View container, int position) {
        try {
            // A view can have only one parent, and adding a page that is still attached elsewhere
            // would throw, so it is detached first.
            if (mViewList.get(position).getParent() == null) {
                ((ViewPager) container).addView(mViewList.get(position), 0);
            } else {
                //已有父布局时先移除再加上
                ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                ((ViewPager) container).addView(mViewList.get(position), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // It is set in finally so it updates even when attaching fails. ViewPager also
            // instantiates neighbouring pages, so this holds the most recently created page, which
            // may not be the one shown.
            pagerNum = position;
        }
        return mViewList.get(position);
    }
    public int getPagerNum() {
        return pagerNum;
    }

}
