/*
 * Two-page pager for paying an order. Page 0 is PayforYForderFragmnet and page 1 is
 * PayforYForderFragmnet2, and both get the same order id and order number as arguments. getCount
 * is fixed at 2 to match the two cases in getItem.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.PayforYForderFragmnet;
import dpeg.com.user.fragment.PayforYForderFragmnet2;

public class PayForYFOrderPagerAdpater extends FragmentPagerAdapter {
    private String ordernum; //订单编号
    private String orderid;    //订单主键id
    public PayForYFOrderPagerAdpater(@NonNull FragmentManager fm,String orderid ,String ordernum) {
        super(fm);
        this.orderid=orderid;
        this.ordernum=ordernum;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        // Only positions 0 and 1 are handled, and getCount limits the pager to those two.
        switch (position){
            case 0:
                fragment=new PayforYForderFragmnet();
                break;
            case 1:
                fragment=new PayforYForderFragmnet2();
                break;
        }
        // Receiving fragments read the order id from "intent_data" and the order number from
        // "intent_type".
        Bundle bundle=new Bundle();
        bundle.putString("intent_data", orderid);
        bundle.putString("intent_type", ordernum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
