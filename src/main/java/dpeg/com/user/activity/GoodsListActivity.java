/*
 * Shows a paged list of goods for a label passed in the launching intent, with pull-to-refresh and
 * load-more. initView sets the layout, initData sets the title, attaches an adapter over listdata
 * and requests page 1, and initEvent wires refresh to reload page 1 and load-more to fetch the
 * next page. getGoodslIst is the one path to the server: it moves page, sends the request, and on
 * success replaces or extends listdata before telling the adapter; on failure after a load-more it
 * rolls page back. Tapping a row opens that item's detail screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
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

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter read from the intent extra intent_data; the value "0" means no label key is sent with
     * the request.
     */
    String label = "";
    /**
     * Number of the last requested page, counting from 1; getGoodslIst moves it before each
     * request.
     */
    private int page = 1;
    /**
     * Rows are bound by reading listdata.get(position), so adapter positions must match this list;
     * it is changed in place and then followed by notifyDataSetChanged.
     */
    private List<GoodSbBean> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goodslist);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("商品列表");
        // Must be read before the first getGoodslIst call, which compares it with "0".
        label = getIntent().getStringExtra("intent_data");
        recyclerview_goods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_goods.setItemAnimator(new DefaultItemAnimator());
        recyclerview_goods.setAdapter(new RecyclerViewListAdpater<GoodSbBean>(mContext)
                .setLayoutId(R.layout.item_goods)
                .setListData(listdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object itemData, int position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
                        TextView tv_normsname = holder.getItemView(R.id.tv_normsname);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        final GoodSbBean mdata = listdata.get(position);
                        // A reused row must not keep the previous item's picture or texts: a null
                        // url makes Glide clear the picture, and the texts are cleared first.
                        if (!TextUtils.isEmpty(mdata.getNormsImg())) {
                            GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                        } else {
                            GlideUntils.loadImage(mContext, null, image_goods);
                        }
                        tv_goodsname.setText("");
                        tv_normsname.setText("");
                        if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                            tv_goodsname.setText(mdata.getGoodsName());
                        }
                        if (!TextUtils.isEmpty(mdata.getNormsName())) {
                            tv_normsname.setText(mdata.getNormsName());
                        }


                        // The price is shown as returned after a yuan sign with no formatting, so
                        // a price of 12.5 shows as ¥12.5.
                        tv_price.setText("¥" + mdata.getPrice());

                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mdata is captured at bind time, so the click opens the item this
                                // row was last bound to. Presale goods (label containing "3") open
                                // in presale mode, as in the other lists.
                                if (mdata.getLabel().indexOf("3") >= 0) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                } else {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId());
                                }
                            }
                        });

                    }
                }));
        // Loads page 1 only after the adapter is attached, so the first response has a list to
        // show in.
        getGoodslIst(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the current one and appends it.
                getGoodslIst(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and, on success, replaces the whole list.
                getGoodslIst(false);
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    /**
     * Launches the list for a label id; the id travels as the intent_data extra that initData
     * reads.
     */
    public static void startacivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, GoodsListActivity.class);
        intent.putExtra("intent_data", id);
        mContext.startActivity(intent);
    }


    /**
     * type true means load-more, false means first load or refresh. For example, with pages 1 and
     * 2 shown, load-more sets page to 3 and sends it, while a refresh sets page back to 1.
     */
    private void getGoodslIst(final boolean type) {
        if (type) {
            page++;
        } else {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The request carries page, pageSize from Contans.pagesize and, unless the label is "0",
        // the label.
        map.put("page", page);
        map.put("pageSize", Contans.pagesize);
        if (!label.equals("0")) {
            map.put("label", label);
        }
        Observable observable = ApiUtils.getApi().
                getGoodslist(map).
                compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> listStatusCode) {
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh header nor the load-more footer keeps spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Old rows are cleared only once new data has arrived, so a failed refresh keeps
                // the previous list on screen.
                if (!type) {
                    listdata.clear();
                }
                // A null or empty page adds nothing; the list stays as it was and the adapter is
                // still notified.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata.addAll(listStatusCode.getData());
                }
                recyclerview_goods.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed load-more undoes the page++ so the next attempt asks for the same page
                // again; a failed refresh leaves page at 1.
                if (type) page = page - 1;
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

}
