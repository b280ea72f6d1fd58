/*
 * Shows one tab of a paged goods list filtered by a single product label, with per-row controls to
 * open details, toggle collection and change the cart count. initData reads the tab position,
 * registers for EventBus and binds an adapter to listdata; upddateDiact then picks the label entry
 * for that position into data and loads page 1. Pull-to-refresh, load-more and becoming visible
 * all go through getGoodListData, which fills listdata. Cart and collect requests change the
 * matching items in listdata in place and redraw the whole list instead of refetching it. Position
 * 3 opens details with an extra argument and hides the cart and collect controls.
 */
package dpeg.com.user.fragment;

import android.app.Dialog;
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
import dpeg.com.user.bean.DictBean;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ColooectinEvent;
import dpeg.com.user.event.UpdateDictEvent;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;
import dpeg.com.user.until.LoadingDialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListFragment extends BaseFragment {


    /**
     * Both views are assigned by HomeListFragment_ViewBinding and must exist in the
     * fragment_homelist layout.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerview_orderlist;
    /**
     * Kept only to be set on the list; the network callbacks redraw through the RecyclerView's
     * getAdapter() instead.
     */
    private RecyclerViewListAdpater madpater;
    /**
     * Tab position from the "intent_type" argument: 1, 2 and 3 each choose a label in
     * upddateDiact, and 3 also changes row behavior; the default -1 matches no case, so such a tab
     * never loads.
     */
    private int indexposition = -1;
    /**
     * Rows shown by the adapter; the bind callback reads items from it by position, and every
     * change made to it in this class is followed by notifyDataSetChanged.
     */
    private List<GoodSbBean> listdata = new ArrayList<>();
    //默认页码
    private int page = 1;
    /**
     * Label entry chosen by upddateDiact; null until then, and its dict value is sent as the label
     * filter on every list request.
     */
    private DictBean.DictDatasBean data = null;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_homelist, null);
    }


    @Override
    protected void initData() {
        super.initData();
        // Requires an arguments bundle; a missing key yields -1.
        indexposition = getArguments().getInt("intent_type", -1);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
        madpater = new RecyclerViewListAdpater<GoodSbBean>(mContext)
                .setLayoutId(R.layout.item_goodlist).setListData(listdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object item, int position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
                        TextView tv_label = holder.getItemView(R.id.tv_label);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        ImageView image_shouc = holder.getItemView(R.id.image_shouc);
                        ImageView tv_jian = holder.getItemView(R.id.tv_jian);
                        TextView tv_textnum = holder.getItemView(R.id.tv_textnum);
                        LinearLayout lin_addcar = holder.getItemView(R.id.lin_addcar);
                        // The item is captured by the click listeners below; they are set again on
                        // every bind, so a recycled row's listeners always act on its current
                        // item.
                        GoodSbBean mdata = listdata.get(position);
                        if (!TextUtils.isEmpty(mdata.getNormsImg())) {
                            GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                        }

                        if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                            tv_goodsname.setText(mdata.getGoodsName());
                        }

                        if (!TextUtils.isEmpty(mdata.getNormsName())) {
                            tv_label.setText(mdata.getNormsName());
                        }

                        // A special price, when present, is shown instead of the regular price;
                        // concatenation with an empty string turns the number into text.
                        if (mdata.getSpecialPrice() != null) {
                            tv_price.setText("" + mdata.getSpecialPrice());
                        } else {
                            tv_price.setText("" + mdata.getPrice());
                        }

                        // The collect flag is a Boolean that may be null; null is drawn as not
                        // collected.
                        if (mdata.getCollect() != null && mdata.getCollect()) {
                            image_shouc.setImageResource(R.mipmap.shoucang);
                        } else {
                            image_shouc.setImageResource(R.mipmap.image_colltiongoods);
                        }

                        // The minus button and count appear only for a positive count: after one
                        // successful add from zero the count is 1 and both show, after a removal
                        // back to 0 both hide.
                        if (mdata.getNumber() > 0) {
                            tv_jian.setVisibility(View.VISIBLE);
                            tv_textnum.setVisibility(View.VISIBLE);
                            tv_textnum.setText(mdata.getNumber() + "");
                        } else {
                            tv_jian.setVisibility(View.GONE);
                            tv_textnum.setVisibility(View.GONE);
                        }

                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Position 3 passes 2 as an extra argument to the detail screen.
                                if (indexposition == 3) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                } else {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId());
                                }
                            }
                        });

                        // Visibility is set in both branches because recycled rows keep whatever
                        // an earlier bind gave them.
                        if (indexposition == 3) {
                            lin_addcar.setVisibility(View.GONE);
                            image_shouc.setVisibility(View.GONE);
                        } else {
                            lin_addcar.setVisibility(View.VISIBLE);
                            image_shouc.setVisibility(View.VISIBLE);
                        }


                        image_shouc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the icon requests the opposite of the current flag:
                                // collected sends false, not collected or null sends true.
                                if (mdata.getCollect() != null && mdata.getCollect()) {
                                    CollectGoods(mdata.getId(), !mdata.getCollect());
                                } else {
                                    CollectGoods(mdata.getId(), true);
                                }
                            }
                        });

                        // Plus adds one unit of this row's norms to the cart; minus removes one.
                        holder.getItemView(R.id.tv_jia).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddShopingcar(mdata);
                            }
                        });

                        holder.getItemView(R.id.tv_jian).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removerShopingcar(mdata);
                            }
                        });
                    }
                });
        recyclerview_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_orderlist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_orderlist.setAdapter(madpater);
        initevent();
    }

    private void initevent() {
        // Load-more asks for the next page and appends; refresh restarts at page 1 and replaces
        // the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodListData(false);
            }
        });
    }


    /**
     * 加入购物车
     *
     * @param mdata
     */
    private void AddShopingcar(final GoodSbBean mdata) {
        HashMap<String, Object> map = new HashMap<>();
        // The cart is addressed by norms id, while the local update below matches rows by goods
        // id.
        map.put("normsId", mdata.getNormsId());
        // The doOnSubscribe hook is empty, and subscription happens on the main thread.
        Observable observable = ApiUtils.getApi().addGoodstoshopingcar(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                // Only a non-null response counts as success; the count then rises by one locally,
                // without reloading the list.
                if (o != null) {
                    mdata.setNumber(mdata.getNumber() + 1);
                    // Walking backwards, every row whose goods id equals mdata's is replaced by
                    // mdata at the same index, so list size and positions stay the same.
                    for (int i = listdata.size() - 1; i >= 0; i--) {
                        if (listdata.get(i).getId().equals(mdata.getId())) {
                            listdata.remove(i);
                            listdata.add(i, mdata);
                        }
                    }
                    recyclerview_orderlist.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 移除购物车
     *
     * @param mdata
     */
    private void removerShopingcar(final GoodSbBean mdata) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", mdata.getNormsId());
        Observable observable = ApiUtils.getApi().removeshopncar(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                // The count drops by one locally, so removing from 1 leaves 0 and the next bind
                // hides the minus button and count.
                mdata.setNumber(mdata.getNumber() - 1);
                for (int i = listdata.size() - 1; i >= 0; i--) {
                    if (listdata.get(i).getId().equals(mdata.getId())) {
                        listdata.remove(i);
                        listdata.add(i, mdata);
                    }
                }
                recyclerview_orderlist.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Runs on the main thread when the dictionaries arrive; searches for the dictionary named
     * "商品标签" and, within it, for the label matching this tab's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upddateDiact(UpdateDictEvent event) {
        // A null event is ignored and data keeps its value.
        if (event != null) {
            for (DictBean dictBean : event.getData()) {
                if (dictBean.getDictName().equals("商品标签")) {
                    // Positions 1, 2 and 3 look for "推荐", "降价" and "预售" respectively; any other
                    // position, or a label not found, leaves data unchanged and loads nothing.
                    switch (indexposition) {
                        case 1:
                            for (DictBean.DictDatasBean dictDatasBean : dictBean.getDictDatas()) {
                                if (dictDatasBean.getDictLabel().equals("推荐")) {
                                    // The entry must be stored before loading, because
                                    // getGoodListData returns early while data is null.
                                    data = dictDatasBean;
                                    getGoodListData(false);
                                    return;
                                }
                            }
                            break;
                        case 2:
                            for (DictBean.DictDatasBean dictDatasBean : dictBean.getDictDatas()) {
                                if (dictDatasBean.getDictLabel().equals("降价")) {
                                    data = dictDatasBean;
                                    getGoodListData(false);
                                    return;
                                }
                            }
                            break;

                        case 3:
                            for (DictBean.DictDatasBean dictDatasBean : dictBean.getDictDatas()) {
                                if (dictDatasBean.getDictLabel().equals("预售")) {
                                    data = dictDatasBean;
                                    getGoodListData(false);
                                    return;
                                }
                            }
                            break;
                    }
                    // only the first product-label dictionary is used
                    return;
                }
            }
        }
    }


    /**
     * type true appends the next page and false restarts at page 1. For example, after a refresh
     * (page 1), one load-more requests page 2 with pageSize 20. Each request is built from the
     * page value it has just set. Before upddateDiact has given the label entry, a gesture only
     * ends; the list loads when the entry arrives.
     */
    private void getGoodListData(final boolean type) {
        if (data == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (type) {
            page++;
        } else {
            page = 1;
        }
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("pageSize", Contans.pagesize);
        // The label's dict value is sent as a string whatever its type.
        map.put("label", data.getDictValue() + "");
        Observable observable = ApiUtils.getApi().getGoodslist(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> o) {
                // Both finishers are called because the callback does not track which gesture
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A refresh clears first so page 1 replaces the list, while a load-more appends. A
                // null or empty page therefore empties the list on refresh and changes nothing on
                // load-more, though page stays advanced: after an empty page 2, the next load-more
                // asks for page 3.
                if (!type) {
                    listdata.clear();
                }
                if (o.getData() != null) {
                    if (o.getData() != null && o.getData().size() > 0) {
                        listdata.addAll(o.getData());
                    }
                }
                recyclerview_orderlist.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more steps page back, so from page 2 it returns to 1 and the next
                // load-more retries page 2; a failed refresh keeps page at 1 and leaves the list
                // as it was.
                if (type) page = page - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Created on the first collect request and reused afterwards; shown before each request and
     * closed in both callbacks.
     */
    private Dialog mLoadingDialog;

    /**
     * 收藏取消收藏
     *
     * @param ids
     * @param type
     */
    private void CollectGoods(final String ids, final boolean type) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        }
        // Showing is skipped when the dialog is already up from an earlier tap still in flight.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // type true collects the goods and false removes the collection.
        Observable observable = ApiUtils.getApi().collectgoods(type, ids)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> o) {
                LoadingDialogUtils.closeDialog(mLoadingDialog);
                // Every row with the requested goods id gets the new flag, written in place at its
                // own index.
                for (int i = listdata.size() - 1; i >= 0; i--) {
                    if (listdata.get(i).getId().equals(ids)) {
                        GoodSbBean bean = listdata.get(i);
                        bean.setCollect(type);
                        listdata.remove(i);
                        listdata.add(i, bean);
                    }
                }
                recyclerview_orderlist.getAdapter().notifyDataSetChanged();
                // Posted after the local update, for other EventBus subscribers of
                // ColooectinEvent.
                EventBus.getDefault().post(new ColooectinEvent());
            }

            @Override
            protected void _onError(String message) {
                LoadingDialogUtils.closeDialog(mLoadingDialog);
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData, so no further UpdateDictEvent reaches this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the list is reloaded from page 1 with the
        // current label. Before the dictionary has given the label (a tab restored with its
        // screen), upddateDiact loads the list when it arrives.
        if (getUserVisibleHint() && data != null) {
            getGoodListData(false);
        }
    }
}
