/*
 * Shows a presale order built from a YuShouOrderBean passed in the launching Intent, then submits
 * it and moves on to payment. startactivity stores the bean under the "intent_data" extra.
 * initData reads it back, fills the shipping time, handsel and balance labels, and lists its
 * goods. A submit click posts each goods entry with a positive number to the presale order API,
 * and a returned order opens PayForMangerActivity with the handsel as the amount. The bean is kept
 * in mdata and shared by the row binder and the submit step.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.YuShouOrderBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创建预售订单
 */

public class CreatYSOrderActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerviewOrderlist;
    @BindView(R.id.tv_goodsize)
    TextView tvGoodsize;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;

    /**
     * Set once in initData from the Intent extra, then read by the row binder and by submitdata.
     */
    private YuShouOrderBean mdata;

    @Override
    protected void initView() {
        // Only the layout is set here; all filling of views happens in initData.
        setContentView(R.layout.activity_createyusorder);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("创建预售订单");
        // This is null when the activity was started without the extra; then nothing below runs
        // and the labels and list stay as laid out.
        mdata = (YuShouOrderBean) getIntent().getSerializableExtra("intent_data");
        if (mdata != null) {
            if (!TextUtils.isEmpty(mdata.getEstimatedShippingTime())) {
                tvTime.setText(mdata.getEstimatedShippingTime());
            }
            if (mdata.getBalance() != null) {
                tvPrice2.setText("¥" + mdata.getBalance());
            }
            // The total label shows the handsel alone, not handsel plus balance. For a handsel of
            // 50 and a balance of 150, both tvPrice1 and tvAllprice read ¥50.
            if (mdata.getHandsel() != null) {
                tvPrice1.setText("¥" + mdata.getHandsel());
                tvAllprice.setText("¥" + mdata.getHandsel());
            }

            recyclerviewOrderlist.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewOrderlist.setItemAnimator(new DefaultItemAnimator());
            // The adapter is built in chained calls: row layout item_createordergoods, rows from
            // mdata.getGoods(), and a BandingView callback that fills each row by position.
            RecyclerViewListAdpater mListAdpater = new RecyclerViewListAdpater(mContext).
                    setLayoutId(R.layout.item_createordergoods).setListData(mdata.getGoods()).setbindview(new RecyclerViewListAdpater.BandingView() {
                        @Override
                        public void setData(RecycleViewHolder holder, Object data, int position) {
                            ImageView image_goods = holder.getItemView(R.id.image_goods);
                            TextView tv_goodsane = holder.getItemView(R.id.tv_goodsane);
                            TextView tv_normsname = holder.getItemView(R.id.tv_normsname);
                            TextView tv_price = holder.getItemView(R.id.tv_price);
                            TextView tv_number = holder.getItemView(R.id.tv_number);

                            // The row is read from mdata by position instead of casting the data
                            // argument.
                            YuShouOrderBean.GoodsBean bean = mdata.getGoods().get(position);
                            if (!TextUtils.isEmpty(bean.getNormsImg())) {
                                GlideUntils.loadImage(mContext, bean.getNormsImg(), image_goods);
                            }
                            if (!TextUtils.isEmpty(bean.getGoodsName())) {
                                tv_goodsane.setText(bean.getGoodsName());
                            }
                            if (!TextUtils.isEmpty(bean.getNormsName())) {
                                tv_normsname.setText(bean.getNormsName());
                            }
                            if (bean.getPrice() != null) {
                                tv_price.setText("¥" + bean.getPrice());
                            }
                            // When a special price is set, it overwrites the regular price written
                            // just above, so goods priced 20 with a special price of 15 show ¥15.
                            if (bean.getSpecialPrice() != null) {
                                tv_price.setText("¥" + bean.getSpecialPrice());
                            }
                            // The quantity is printed without a check; a number of 3 shows as x3.
                            tv_number.setText("x" + bean.getNumber());

                        }
                    });
            recyclerviewOrderlist.setAdapter(mListAdpater);
        }
    }

    /**
     * Starts this screen with the bean as a Serializable extra under "intent_data", the key that
     * initData reads.
     */
    public static void startactivity(Context mContext, YuShouOrderBean data) {
        Intent mIntent = new Intent(mContext, CreatYSOrderActivity.class);
        mIntent.putExtra("intent_data",data);
        mContext.startActivity(mIntent);
    }


    /**
     * Both the back arrow and the submit button call this method; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.image_return_back,R.id.tv_submitdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.tv_submitdata:
                submitdata();
                break;
        }
    }

    /**
     * Builds the request body as a list of maps holding normsId and number, and skips entries
     * whose number is 0 or less. For example, goods numbered 2, 0 and 1 yield two maps.
     */
    private void submitdata() {
        List<HashMap<String, Object>> listdata = new ArrayList<>();
        for (int i = 0; i < mdata.getGoods().size(); i++) {
            if (mdata.getGoods().get(i).getNumber() > 0) {
                HashMap<String, Object> m = new HashMap<>();
                m.put("normsId", mdata.getGoods().get(i).getNormsId());
                m.put("number", mdata.getGoods().get(i).getNumber());
                listdata.add(m);
            }
        }
        // The loading dialog shown here is dismissed in both _onNext and _onError below.
        showLoadingDialog();
        Observable mobservable = ApiUtils.getApi().submityufuorder(listdata).compose(RxHelper.<StatusCode<CreateOrderBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The callback parameter named mdata shadows the field, so the handsel is read through
        // CreatYSOrderActivity.this.mdata.
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<CreateOrderBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<CreateOrderBean> mdata) {
                CreatYSOrderActivity.this.dismissLoadingDialog();
                if(mdata!=null&&mdata.getData()!=null){
                    // Passes the order number, the handsel as a string and the order id to the
                    // payment screen. It then closes GoodsDetailActivity and this activity, so
                    // going back from payment does not return to them.
                    PayForMangerActivity.startactivity(mContext, mdata.getData().getOrderNo(),""+CreatYSOrderActivity.this.mdata.getHandsel(), mdata.getData().getOrderId());
                    ActivityUtils.finishActivity(GoodsDetailActivity.class);
                    CreatYSOrderActivity.this.finish();
                }
            }

            @Override
            protected void _onError(String message) {
                CreatYSOrderActivity.this.dismissLoadingDialog();
                // On failure the message is shown and the screen stays open, so the order can be
                // submitted again.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }
}
