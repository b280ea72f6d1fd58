/*
 * Shows a tab strip with three titles above a ViewPager and keeps the two in step. initData builds
 * an MTabLayout whose click callback moves the pager to the clicked position, then installs a
 * DetailedListPagerAdpater on the child fragment manager. initevent then adds a page listener that
 * moves the tab highlight to whichever page is selected. initevent must run after mTabLayout is
 * assigned, because its listener dereferences that field.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dpeg.com.user.R;
import dpeg.com.user.adpater.DetailedListPagerAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.view.MTabLayout;

/**
 * 我的清单 tab layout(收藏，常购，浏览记录)
 */
public class DetailListFragment extends BaseFragment {

    @BindView(R.id.lin_top)
    LinearLayout lin_top;
    @BindView(R.id.viewpager_detail)
    ViewPager viewpager_detail;
    private  MTabLayout mTabLayout;
    /**
     * The array index is the position that the tab click callback passes to setCurrentItem.
     */
    private String[] title = {"收藏商品","常购商品","浏览记录"};
    private DetailedListPagerAdpater pageradpater;
    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_detaillist, null);
    }

    @Override
    protected void initData() {
        super.initData();
        mTabLayout = new MTabLayout(mContext,title,new ListOnClickLister(){
            @Override
            public void ItemOnclick(View view, int position) {
                viewpager_detail.setCurrentItem(position);
            }
        });
        // Cleared first so that a repeated initData on the same view leaves one tab strip rather
        // than two.
        lin_top.removeAllViews();
        lin_top.addView(mTabLayout);
        pageradpater = new DetailedListPagerAdpater(getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive, instead of the default of
        // one.
        viewpager_detail.setOffscreenPageLimit(3);
        viewpager_detail.setAdapter(pageradpater);
        initevent();
    }

    void initevent(){
        viewpager_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setseletPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
