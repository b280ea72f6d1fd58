/*
 * Three-page coupon pager; each page is a new RedPacketFragment that gets its page index, 0 to 2,
 * as an int under "intent_type".
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.RedPacketFragment;

public class RedPacketPagerAdpater  extends FragmentPagerAdapter {
    public RedPacketPagerAdpater(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment=new RedPacketFragment();
        Bundle bundle=new Bundle();
        // Stored as a plain int; for example, page 1 gets intent_type 1.
        bundle.putInt("intent_type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
