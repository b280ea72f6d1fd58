/*
 * Supplies a two-page order-creation pager: page 0 is CreateOrderFragment1 and page 1 is
 * CreateOrderFragment2. Both pages get the same cart item list under the "intent_data" argument
 * key.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.fragment.CreateOrderFragment1;
import dpeg.com.user.fragment.CreateOrderFragment2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateOrderPagerAdpater  extends FragmentPagerAdapter {

    /**
     * The constructor replaces this with the caller's list, so the pager holds that reference
     * rather than its own empty ArrayList.
     */
    List<ShopingCarBean>  listdata = new ArrayList<>();
    public CreateOrderPagerAdpater(@NonNull FragmentManager fm , List<ShopingCarBean>  listdata) {
        super(fm);
        this.listdata =  listdata;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment =null;
        switch (position){
            case 0:
                fragment = new CreateOrderFragment1();
                break;
            case 1:
                fragment = new CreateOrderFragment2();
                break;
        }
        Bundle bundle = new Bundle();
         // The cast requires the passed List to be a Serializable implementation such as
         // ArrayList, or it throws ClassCastException.
         bundle.putSerializable("intent_data",(Serializable) listdata);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
