/*
 * Builds the home screen: initView inflates the layout, and initData, after the base setup, finds
 * the pager and tab strip in mContentView and links them through HomePageAdpater, so it relies on
 * mContentView already holding the inflated view.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import dpeg.com.user.R;
import dpeg.com.user.adpater.HomePageAdpater;
import dpeg.com.user.base.BaseFragment;

/**
 * 首页：顶部标签（首页、推荐、降价、预售）切换 HomeDetailFragment 和三个 HomeListFragment
 */
public class HomeFragment extends BaseFragment {
    private String[] titles = {"首页", "推荐", "降价", "预售"};

    @Override
    public View initView(Context context) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        return LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void initData() {
        super.initData();
        ViewPager viewpager = mContentView.findViewById(R.id.viewpager_home);
        SlidingTabLayout tabLayout = mContentView.findViewById(R.id.tablayout_home);
        // 四个标签页都保留，切换时不重建
        viewpager.setOffscreenPageLimit(titles.length);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewpager.setAdapter(new HomePageAdpater(getChildFragmentManager(), titles));
        // setViewPager reads the pager's adapter, so the adapter has to be set first.
        tabLayout.setViewPager(viewpager);
    }
}
