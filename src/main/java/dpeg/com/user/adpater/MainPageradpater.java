/*
 * Supplies the five main pages to a ViewPager by position. getItem builds a new fragment each time
 * it is called. FragmentPagerAdapter calls it only when it holds no fragment for that position
 * yet.
 */
package dpeg.com.user.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.ClassFragment;
import dpeg.com.user.fragment.DetailListFragment;
import dpeg.com.user.fragment.HomeFragment;
import dpeg.com.user.fragment.ShoppingCarFragment;
import dpeg.com.user.fragment.UserFragment;

/**
 * 首页五个页面，顺序与底部菜单一致：首页、分类、购物车、清单、我的
 */
public class MainPageradpater extends FragmentPagerAdapter {

    public MainPageradpater(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position outside 1 to 4, falls through to the home page.
        switch (position) {
            case 1:
                return new ClassFragment();
            case 2:
                return new ShoppingCarFragment();
            case 3:
                return new DetailListFragment();
            case 4:
                return new UserFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of pages getItem can return.
        return 5;
    }
}
