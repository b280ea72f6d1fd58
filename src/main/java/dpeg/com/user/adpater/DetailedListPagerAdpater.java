/*
 * Builds a three-page pager in which every page is a DetailList_GoodsList_Fragement that receives
 * its page index under "intent_type". The fragment alone decides what indices 0, 1 and 2 list.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.DetailList_GoodsList_Fragement;

public class DetailedListPagerAdpater extends FragmentPagerAdapter {


    public DetailedListPagerAdpater(@NonNull FragmentManager fm) {
        super(fm);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new DetailList_GoodsList_Fragement();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
