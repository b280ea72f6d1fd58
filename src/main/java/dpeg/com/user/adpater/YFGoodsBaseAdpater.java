/*
 * Lists the goods of a presale order, one row per item, showing image, name, spec, quantity and
 * price. When the bean has a special price, it is shown in place of the normal price. Each row has
 * no click handling.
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
import dpeg.com.user.bean.YFGoodsBean;
import dpeg.com.user.until.GlideUntils;

import java.util.List;

/**
 * describe:预售订单商品
 */

public class YFGoodsBaseAdpater extends BaseAdapter {
    private Context mCOntext;
    private List<YFGoodsBean> listdata;

    public YFGoodsBaseAdpater(Context mCOntext, List<YFGoodsBean> listdata) {
        this.mCOntext = mCOntext;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; callers read the bean from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused when given; each child view is looked up again on every
            // call.
            convertView = LayoutInflater.from(mCOntext).inflate(R.layout.item_createordergoods, null);
        }
        ImageView image = convertView.findViewById(R.id.image_goods);
        TextView tv_goodsname = convertView.findViewById(R.id.tv_goodsane);
        TextView tv_normsname = convertView.findViewById(R.id.tv_normsname);
        TextView tv_price = convertView.findViewById(R.id.tv_price);
        TextView tv_number = convertView.findViewById(R.id.tv_number);
        YFGoodsBean bean = listdata.get(position);
        if (!TextUtils.isEmpty(bean.getNormsImg())) {
            GlideUntils.loadImage(mCOntext, bean.getNormsImg(), image);
        }
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            tv_goodsname.setText(bean.getGoodsName());
        }
        if (!TextUtils.isEmpty(bean.getNormsName())) {
            tv_normsname.setText(bean.getNormsName());
        }
        // Quantity is always written, for example 3 becomes "x3".
        tv_number.setText("x" + bean.getNumber());
        if (bean.getPrice() != null) {
            tv_price.setText("¥" + bean.getPrice());
        }
        //设置了特价
        if (bean.getSpecialPrice() != null) {
            // Runs after the normal price, so special price 8 replaces price 10 and shows "¥8".
            tv_price.setText("¥" + bean.getSpecialPrice());
        }
        return convertView;
    }
}
