/*
 * Shows one paged list of goods chosen by the intent_type argument: 0 loads getcollectGoodslist, 1
 * loads getoftenGoodslist and 2 loads getbrowseGoodslist. initData reads that argument, sets up
 * the recycler adapter, wires pull-to-refresh and load-more to getListDat, and performs the first
 * load. getListDat moves the page counter, requests that page, then on success either replaces or
 * extends listdata and toggles the empty-state view. A ColooectinEvent posted on EventBus reloads
 * from page 1, so the fragment stays registered from initData until onDestroy.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ColooectinEvent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailList_GoodsList_Fragement extends BaseFragment {
    @BindView(R.id.tv_nulldata)
    TextView tvNulldata;
    @BindView(R.id.lin_nulldata)
    LinearLayout linNulldata;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds 0, 1 or 2 once read from the arguments; it selects both the request and the
     * empty-state text.
     */
    private int indexposition = -1;
    /**
     * Rows gathered across pages; the row binder reads this list by position, and getListDat
     * changes it before calling notifyDataSetChanged.
     */
    private List<GoodSbBean> listdata = new ArrayList<>();
    /**
     * 1-based number of the page last requested; every request pairs it with Contans.pagesize.
     */
    private int contentpage = 1;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_detailedlist_goodlist, null);
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when the key is absent, which selects the collected-goods
        // request.
        indexposition = getArguments().getInt("intent_type");
        recyclerviewList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewList.setItemAnimator(new DefaultItemAnimator());
        recyclerviewList.setAdapter(new RecyclerViewListAdpater<GoodSbBean>(mContext).setListData(listdata).setLayoutId(R.layout.item_shopingcart_goods).setbindview(new RecyclerViewListAdpater.BandingView<GoodSbBean>() {
            @Override
            public void setData(RecycleViewHolder holder, GoodSbBean goodSbBean, int position) {
                ImageView imageGoods = holder.getItemView(R.id.image_goods);
                TextView tvGoodsname = holder.getItemView(R.id.tv_goodsname);
                TextView tvNormsname = holder.getItemView(R.id.tv_normsname);
                TextView tvPrice = holder.getItemView(R.id.tv_price);
                // Row data is read from listdata at the adapter position rather than from the
                // goodSbBean argument.
                GoodSbBean mdata = listdata.get(position);
                // Each field is written only when present, so an empty name, spec or image URL
                // leaves that view as it was.
                if (!TextUtils.isEmpty(mdata.getNormsImg())) {
                    GlideUntils.loadImage(mContext, mdata.getNormsImg(), imageGoods);
                }
                if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                    tvGoodsname.setText(mdata.getGoodsName());
                }
                if (!TextUtils.isEmpty(mdata.getNormsName())) {
                    tvNormsname.setText(mdata.getNormsName());
                }
                if (mdata.getPrice() != null) {
                    tvPrice.setText("" + mdata.getPrice());
                }
                // The special price is applied after the regular price, so it wins when both
                // exist: a price of 12.5 with a special price of 9.9 displays 9.9.
                if (mdata.getSpecialPrice() != null) {
                    tvPrice.setText("" + mdata.getSpecialPrice());
                }
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsDetailActivity.startactivity(mContext, mdata.getId());
                    }
                });
            }
        }));
        // Load-more asks for the next page and pull-to-refresh starts again from page 1; both go
        // through getListDat.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListDat(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListDat(false);
            }
        });
        getListDat(false);
    }

    /**
     * type true appends the next page and false reloads from page 1: with contentpage at 2, a
     * load-more requests page 3 and a refresh requests page 1.
     */
    private void getListDat(boolean type) {
        if (type) {
            contentpage++;
        } else {
            contentpage = 1;
        }
        Observable observable = null;
        // The three cases differ only in endpoint; each one uses the current page and
        // Contans.pagesize.
        switch (indexposition) {
            case 0:
                observable = ApiUtils.getApi().getcollectGoodslist(contentpage, Contans.pagesize)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
            case 1:
                observable = ApiUtils.getApi().getoftenGoodslist(contentpage, Contans.pagesize)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
            case 2:
                observable = ApiUtils.getApi().getbrowseGoodslist(contentpage, Contans.pagesize)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
        }
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> data) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a refresh discards the existing rows; a load-more keeps them so the new
                // page is appended.
                if (!type) {
                    listdata.clear();
                }
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    linNulldata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    recyclerviewList.setVisibility(View.VISIBLE);
                    listdata.addAll(data.getData());
                } else {
                    // An empty first page shows the placeholder, worded by indexposition. An empty
                    // later page leaves the rows already shown and keeps contentpage at that page:
                    // if page 4 returns nothing after pages 1 to 3, their rows stay in place.
                    if (contentpage == 1) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        linNulldata.setVisibility(View.VISIBLE);
                        recyclerviewList.setVisibility(View.GONE);
                        switch (indexposition) {
                            case 0:
                                tvNulldata.setText("你当前还没有收藏商品,");
                                break;
                            case 1:
                                tvNulldata.setText("你当前还没有购买商品,");
                                break;
                            case 2:
                                tvNulldata.setText("你当前还没有浏览商品,");
                                break;
                        }
                    }
                }
                // Called in both branches, so a refresh that cleared listdata also clears the rows
                // on screen.
                recyclerviewList.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more rolls the counter back so the next attempt asks for the same
                // page: a failed request for page 3 resets it to 2, and the retry raises it to 3
                // again.
                if (type) contentpage = contentpage - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Delivered on the main thread because the reload touches views; any ColooectinEvent triggers
     * a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListData(ColooectinEvent colooectinEvent) {
        getListDat(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }
}
