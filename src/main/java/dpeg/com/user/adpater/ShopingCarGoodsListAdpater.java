/*
 * Lists recommended goods in the shopping cart, and each row shows an image, the name with its
 * spec, and a price. Tapping a row only forwards the tap to the optional listener. Tapping the
 * cart icon first sends an add-to-cart request for that row's normsId and then forwards the tap.
 * When the request succeeds, it shows a toast and posts UpdateShopingCarEvent so that any screen
 * showing the cart can reload it.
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

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.UpdateShopingCarEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:购物车推荐商品，点击加入购物车图标直接加入购物车
 */
public class ShopingCarGoodsListAdpater extends BaseAdapter {
    private Context mContext;
    private List<GoodSbBean> listdata;
    private ListOnClickLister mlister;
    /**
     * Created per adapter and handed to HttpUtil with each add-to-cart request as its lifecycle
     * source.
     */
    private PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();

    public ShopingCarGoodsListAdpater(Context mContext, List<GoodSbBean> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so callers that need the item must read it from
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Reuses a recycled row when the list passes one; child views are still looked up on every
        // call.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shopingcar_recommend, null);
        }
        ImageView image_goods = view.findViewById(R.id.image_goods);
        TextView tv_goodsname = view.findViewById(R.id.tv_goodsname);
        TextView tv_price = view.findViewById(R.id.tv_price);
        final GoodSbBean mdata = listdata.get(position);
        if (!TextUtils.isEmpty(mdata.getNormsImg())) {
            GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
        }
        if (!TextUtils.isEmpty(mdata.getGoodsName())) {
            // For example, "Milk" with spec "1L" shows "Milk 1L", and an empty spec shows just
            // "Milk".
            tv_goodsname.setText(mdata.getGoodsName() + (TextUtils.isEmpty(mdata.getNormsName()) ? "" : " " + mdata.getNormsName()));
        }
        if (mdata.getPrice() != null) {
            tv_price.setText("¥" + mdata.getPrice());
        }
        // Set after the normal price, so it wins when both exist: price 10 and special 8 shows
        // "¥8".
        if (mdata.getSpecialPrice() != null) {  //设置了特价
            tv_price.setText("¥" + mdata.getSpecialPrice());
        }
        // Listeners are set again on every bind, so a recycled row reports its current position,
        // not an old one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
        //加入购物车
        view.findViewById(R.id.image_addshoppingcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent and the listener is told at once, without waiting for the
                // server's answer.
                addShopingcar(mdata.getNormsId());
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
        return view;
    }

    private void addShopingcar(String normsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", normsId);
        Observable ob = ApiUtils.getApi().addGoodstoshopingcar(map).compose(RxHelper.getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        // Each tap sends its own request, so two taps add the item twice.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                ToastUtils.showShort("添加成功");
                //通知更新购物车
                EventBus.getDefault().post(new UpdateShopingCarEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * May stay unset; then a cart-icon tap only sends the add request and a row tap does nothing.
     */
    public void setListOnclickLister(ListOnClickLister lister) {
        this.mlister = lister;
    }
}
