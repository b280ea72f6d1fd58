/*
 * Creates one OrderListFragment per tab and passes the tab index under "intent_type" so each list
 * knows which tab it serves. The titles array sets the tab count and the labels.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.OrderListFragment;

public class OrderPAgerAdpater extends FragmentPagerAdapter {
    private String[] titles ;
    public OrderPAgerAdpater(FragmentManager fm, String[] mtitles) {
        super(fm);
        this.titles=mtitles;

    }
    //管理每一个Fragment（项）
    @Override
    public Fragment getItem(int i) {
        Fragment fragment=new OrderListFragment();
        //传递数据类型参数
        Bundle bundle=new Bundle();
        // For example, the third tab gets intent_type 2.
        bundle.putSerializable("intent_type", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    //每一个fragment项的标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public int getCount() {
        return titles.length;
    }
}
