/*
 * Pager with three pages, each a new BalanceFragmnet that receives its page index (0, 1 or 2)
 * under "intent_type", so one fragment class serves every tab.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.BalanceFragmnet;

public class BalabncepagerAdpater extends FragmentPagerAdapter {
    public BalabncepagerAdpater(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for pages it has not yet cached, so creating a
        // fresh instance here is expected.
        Fragment fragment=new BalanceFragmnet();
        Bundle bundle=new Bundle();
        bundle.putInt("intent_type",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
