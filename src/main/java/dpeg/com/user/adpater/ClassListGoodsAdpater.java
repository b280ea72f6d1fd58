/*
 * Binds goods rows from GoodSbBean entries into item_classlistgoods: image, name, spec label,
 * prices and a quantity counter. Each row sends three kinds of taps to one ListOnClickLister: a
 * tap on the row, on image_jia and on image_jian. All three report the same position, so the
 * receiver tells them apart by the view it is given. The listener is read from a field when the
 * tap happens, so it can be set after rows are bound.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.until.GlideUntils;

import java.util.List;

public class ClassListGoodsAdpater extends BaseRecycleAdapter<GoodSbBean> {
    /**
     * Stays null until setListOnclickLister runs; all three click handlers check it first, so taps
     * before then are dropped.
     */
    private ListOnClickLister mlister;
    public ClassListGoodsAdpater(Context context, List<GoodSbBean> list) {
        super(context, list, R.layout.item_classlistgoods);
    }

    @Override
    protected void setData(RecycleViewHolder holder, GoodSbBean t, final int position) {
        final ImageView image_goods = holder.getItemView(R.id.image_goods);
        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
        TextView tv_label = holder.getItemView(R.id.tv_label);
        TextView tv_price = holder.getItemView(R.id.tv_price);
        TextView tv_specialprice = holder.getItemView(R.id.tv_specialprice);
        ImageView image_jian = holder.getItemView(R.id.image_jian);
        TextView tv_number = holder.getItemView(R.id.tv_number);
        // Each empty field is skipped rather than cleared, so the view keeps whatever image or
        // text it already shows.
        if (!TextUtils.isEmpty(t.getNormsImg())) {
            GlideUntils.loadImage(mContext, t.getNormsImg(), image_goods);
        }
        if (!TextUtils.isEmpty(t.getGoodsName())) {
            tv_goodsname.setText(t.getGoodsName());
        }
        if (!TextUtils.isEmpty(t.getNormsName())) {
            tv_label.setText(t.getNormsName());
        }
        if (t.getPrice() != null) {
            tv_price.setText("¥" + t.getPrice());
        }
        // With a special price, tv_specialprice shows it and tv_price keeps the "¥" price. Without
        // one, e.g. price 12.5, tv_specialprice shows "12.5" and tv_price is hidden so the price
        // does not appear twice.
        if (t.getSpecialPrice() != null) {
            tv_specialprice.setText(t.getSpecialPrice() + "");
        } else {
            if (t.getPrice() != null) {
                tv_specialprice.setText(t.getPrice() + "");
                tv_price.setVisibility(View.GONE);
            }
        }
        // A count of zero or less hides both the count and image_jian and leaves image_jia
        // untouched; e.g. number 3 shows "3" with image_jian visible.
        if (t.getNumber() > 0) {
            image_jian.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(t.getNumber() + "");
        } else {
            tv_number.setVisibility(View.GONE);
            image_jian.setVisibility(View.GONE);
        }
        // position is captured when the row is bound, so a tap reports the position from the row's
        // last bind.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
        holder.getItemView(R.id.image_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });

        holder.getItemView(R.id.image_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
    }

    public void setListOnclickLister(ListOnClickLister  lister){
        mlister = lister;
    }
}
