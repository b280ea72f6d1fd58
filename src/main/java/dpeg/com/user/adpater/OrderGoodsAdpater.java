/*
 * Fills a plain list with the goods being bought, one item_createordergoods row per
 * ShopingCarBean, showing image, name, spec name, quantity and price. Rows are reused through
 * convertView, and child views are looked up again on every getView call.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:购买商品
 */

public class OrderGoodsAdpater extends BaseAdapter {
    private Context mCOntext;
    /**
     * The constructor replaces this with the caller's list reference, so changes to that list show
     * after notifyDataSetChanged.
     */
    private List<ShopingCarBean> listdata=new ArrayList<>();
    public OrderGoodsAdpater(Context mCOntext, List<ShopingCarBean> listdata) {
        this.mCOntext=mCOntext;
        this.listdata=listdata;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled row is offered.
        if (convertView==null){
            LayoutInflater inflater=LayoutInflater.from(mCOntext);
            convertView=inflater.inflate(R.layout.item_createordergoods,null);
        }
       ImageView image=convertView.findViewById(R.id.image_goods);
        TextView tv_goodsname=convertView.findViewById(R.id.tv_goodsane);
        TextView tv_normsname=convertView.findViewById(R.id.tv_normsname);
        TextView tv_price=convertView.findViewById(R.id.tv_price);
        TextView tv_number=convertView.findViewById(R.id.tv_number);
        ShopingCarBean bean=listdata.get(position);
        // Fields are written only when present, so a recycled row can keep an earlier item's image
        // or text where this item's value is empty.
        if(!TextUtils.isEmpty(bean.getNormsImg())){
            GlideUntils.loadImage(mCOntext,bean.getNormsImg(),image);
        }
        if(!TextUtils.isEmpty(bean.getGoodsName())){
            tv_goodsname.setText(bean.getGoodsName());
        }
        if(!TextUtils.isEmpty(bean.getNormsName())){
            tv_normsname.setText(bean.getNormsName());
        }
        // For example, number 3 shows as "x3".
        tv_number.setText("x"+bean.getNumber());
        // The regular price is written first, and a non-null special price then overwrites it. For
        // example, price 20 and special price 15 show "¥15".
        if (bean.getPrice()!=null){
            tv_price.setText("¥"+bean.getPrice());
        }
        if (bean.getSpecialPrice()!=null)
        {  //设置了特价
            tv_price.setText("¥"+bean.getSpecialPrice());
        }
        return convertView;
    }
}
