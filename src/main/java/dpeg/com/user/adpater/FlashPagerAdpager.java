/*
 * Provides three FlashFragment pages that differ only in the "intent_type" integer argument, which
 * holds the page index 0, 1 or 2.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.FlashFragment;

public class FlashPagerAdpager extends FragmentPagerAdapter {

    public FlashPagerAdpager(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FlashFragment();
     Bundle bundle = new Bundle();
     // The page position doubles as the type code the fragment reads back from its arguments.
     bundle.putInt("intent_type",position);
      fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
