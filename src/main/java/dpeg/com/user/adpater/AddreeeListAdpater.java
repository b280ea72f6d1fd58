/*
 * Recycler adapter for the shipping address list, built on the base recycle adapter with the
 * address row layout. setData fills in the name, phone and address text and ticks the checkbox
 * from the default flag. It then sends clicks on the choice area, edit area, checkbox, delete area
 * and whole row to one listener with the row position. The receiver must tell these clicks apart
 * by the view it is passed.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.HashMap;
import java.util.List;

public class AddreeeListAdpater extends BaseRecycleAdapter<AddressListBean> {

    private HashMap<Integer,Boolean> clickchoice = new HashMap<>();
    private ListOnClickLister mlister;

    public AddreeeListAdpater(Context context, List<AddressListBean> list) {
        super(context,list, R.layout.item_address);
    }

    @Override
    protected void setData(RecycleViewHolder holder, AddressListBean addressBean, final int position) {
        TextView tv_name=holder.getItemView(R.id.tv_name);
        TextView tv_phone=holder.getItemView(R.id.tv_phone);
        TextView tv_path=holder.getItemView(R.id.tv_path);
         // A null or empty consignee, phone or address leaves the TextView's previous text in
         // place rather than clearing it.
         if(!TextUtils.isEmpty(addressBean.getConsignee())){
             tv_name.setText(addressBean.getConsignee());
         }
        if(!TextUtils.isEmpty(addressBean.getPhone())){
            tv_phone.setText(addressBean.getPhone());
        }
        if(!TextUtils.isEmpty(addressBean.getAddress())){
            tv_path.setText(addressBean.getAddress());
        }
        CheckBox checkBox=holder.getItemView(R.id.check_box);
        // The checkbox is reset from the default flag on each bind. A tap on it toggles its own
        // checked state locally but only reports the click, so the row shows the real default only
        // after the list is bound again.
        checkBox.setChecked(addressBean.isIsDefault());
        // Each listener captures the position from the time of binding and is replaced when the
        // row is bound again.
        holder.getItemView(R.id.lin_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        holder.getItemView(R.id.lin_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        holder.getItemView(R.id.lin_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        // The whole row also reports taps, passing the row's root view, separately from its inner
        // areas.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }


    public void setListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
    }
}
