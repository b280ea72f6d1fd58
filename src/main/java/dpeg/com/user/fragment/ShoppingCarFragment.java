/*
 * Shows the shopping cart screen: a list of cart rows with per-row selection, quantity controls
 * and links to goods details, a grid of recommended goods, and a footer with a select-all box and
 * a total computed by the server for the selected rows. initData wires both adapters and then
 * loads both lists. Each quantity change or delete is sent to the server and followed by a reload
 * of the cart list, and that reload asks the server for the total again. Selection lives in
 * choiceGoods, a map keyed by row position, which the row binder, select-all, the total, checkout
 * and deletion all share. Loads are also started when the fragment is shown again, when it becomes
 * visible to the user, and by an UpdateShopingCarEvent on the event bus, which the fragment joins
 * in initData and leaves in onDestroy.
 */
package dpeg.com.user.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.activity.CreateOrderActivity;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.adpater.ShopingCarGoodsListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.PeiceBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.MainUpdateViewPagerEvent;
import dpeg.com.user.event.UpdateShopingCarEvent;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;
import dpeg.com.user.until.UpdateGoodsSizeDialog;
import dpeg.com.user.view.BottomMenuDialog;
import dpeg.com.user.view.MyGridView;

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

public class ShoppingCarFragment extends BaseFragment {


    @BindView(R.id.gridview_shopinggoods)
    MyGridView gridview_shopinggoods;
    @BindView(R.id.lin_nulldata)
    NestedScrollView linNulldata;
    @BindView(R.id.recyclerview_lis)
    RecyclerView recyclerviewLis;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.lin_shipingcar)
    LinearLayout linShipingcar;
    private ShopingCarGoodsListAdpater goodsadpater;

    /**
     * Recommended goods backing the grid adapter; it is cleared and refilled in place so the
     * adapter keeps pointing at the same list instance.
     */
    private List<GoodSbBean> listdata = new ArrayList<>();
    /**
     * Cart rows backing the RecyclerView adapter, also refilled in place; every position-based
     * lookup in this class indexes into this list.
     */
    private List<ShopingCarBean> list_shopingcar = new ArrayList<>();
    /**
     * Selected flag per row position. A missing key counts as not selected wherever it is read.
     * Entries outlive reloads, so after a refresh a flag applies to whichever row now sits at that
     * index.
     */
    private HashMap<Integer, Boolean> choiceGoods = new HashMap<>();

    @Override
    public View initView(Context context) {
        // Inflated without a parent; the fragment base class is expected to attach the returned
        // view.
        return LayoutInflater.from(context).inflate(R.layout.fragment_shoppingcar, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration lets updateShopingcar receive cart update events; onDestroy removes it.
        EventBus.getDefault().register(this);
        // The adapter shares listdata, so the load callback only has to refill that list and
        // notify.
        goodsadpater = new ShopingCarGoodsListAdpater(mContext, listdata);
        gridview_shopinggoods.setAdapter(goodsadpater);

        recyclerviewLis.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn with item_shopingcar over list_shopingcar, and the callback below binds
        // one row per call with its adapter position.
        recyclerviewLis.setAdapter(new RecyclerViewListAdpater<>(mContext)
                .setLayoutId(R.layout.item_shopingcar)
                .setListData(list_shopingcar)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object item, final int position) {
                        CheckBox itemCheckBox = holder.getItemView(R.id.check_box);
                        ImageView imageGoods = holder.getItemView(R.id.image_goods);
                        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
                        TextView tv_normsname = holder.getItemView(R.id.tv_normsname);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        TextView tv_number = holder.getItemView(R.id.tv_number);

                        // The bean is read from list_shopingcar by position rather than taken from
                        // the item argument, so it is the same object the click handlers below
                        // change.
                        final ShopingCarBean mdata = list_shopingcar.get(position);

                        // A position with no entry is stored as false here. The checkbox and image
                        // handlers unbox choiceGoods.get(position) directly, so they depend on
                        // this entry existing once the row has been bound.
                        if (choiceGoods.get(position) != null && choiceGoods.get(position) == true) {
                            itemCheckBox.setChecked(true);
                        } else {
                            choiceGoods.put(position, false);
                            itemCheckBox.setChecked(false);
                        }
                        if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                            tv_goodsname.setText(mdata.getGoodsName());
                        }
                        if (!TextUtils.isEmpty(mdata.getNormsImg())) {
                            GlideUntils.loadImage(mContext, mdata.getNormsImg(), imageGoods);
                        }
                        if (!TextUtils.isEmpty(mdata.getNormsName())) {
                            tv_normsname.setText(mdata.getNormsName());
                        }
                        if (mdata.getPrice() != null) {
                            tv_price.setText(mdata.getPrice() + "");
                        }
                        // A special price, when present, overwrites the regular price text. With
                        // price 10 and special price 8 the row shows "8".
                        if (mdata.getSpecialPrice() != null) {
                            tv_price.setText(mdata.getSpecialPrice() + "");
                        }
                        tv_number.setText(mdata.getNumber() + "");
                        //选择商品
                        holder.getItemView(R.id.check_box).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inverts this row's flag, then recomputes the total, syncs the
                                // footer select-all box, and rebinds every row so the checkboxes
                                // match the map.
                                choiceGoods.put(position, !(choiceGoods.get(position)));
                                getPrice();
                                if (isChoiceAll()) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                recyclerviewLis.getAdapter().notifyDataSetChanged();
                            }
                        });

                        //修改商品数量
                        tv_number.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog opens with the current count as text. Its callback's
                                // int argument shadows the row position and is taken as the new
                                // quantity.
                                new UpdateGoodsSizeDialog.Builder(mContext)
                                        .setGoodsize(mdata.getNumber() + "")
                                        .setListOnclickLister(new ListOnClickLister() {
                                            @Override
                                            public void ItemOnclick(View view, int position) {
                                                // The int is turned into a long through a string, so
                                                // a choice of 3 gives 3L. UpdateShopingcar then
                                                // sends it and reloads the cart.
                                                mdata.setNumber(Long.parseLong(position + ""));
                                                UpdateShopingcar(mdata);
                                            }
                                        })
                                        .create().show();
                            }
                        });
                        //选择商品
                        holder.getItemView(R.id.image_goods).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choiceGoods.put(position, !(choiceGoods.get(position)));
                                getPrice();
                                if (isChoiceAll()) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                recyclerviewLis.getAdapter().notifyDataSetChanged();
                            }
                        });
                        //加
                        holder.getItemView(R.id.image_jia).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bean is incremented before the request, and the 0 check runs
                                // against the new count. The cart reload after a successful update
                                // replaces the beans with server data.
                                mdata.setNumber(mdata.getNumber() + 1);
                                if (mdata.getNumber() != 0) {
                                    UpdateShopingcar(mdata);
                                }
                            }
                        });
                        //减
                        holder.getItemView(R.id.image_jian).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The decremented count is sent as is. On success the reload
                                // replaces this bean; on failure the local count stays changed
                                // until the next reload.
                                mdata.setNumber(mdata.getNumber() - 1);
                                UpdateShopingcar(mdata);
                            }
                        });

                        //跳转商品详情
                        holder.getItemView(R.id.tv_goodsname).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsDetailActivity.startactivity(mContext, mdata.getGoodsId());
                            }
                        });
                        //跳转商品详情
                        holder.getItemView(R.id.tv_normsname).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsDetailActivity.startactivity(mContext, mdata.getGoodsId());
                            }
                        });
                        //跳转商品详情
                        holder.getItemView(R.id.tv_price).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsDetailActivity.startactivity(mContext, mdata.getGoodsId());
                            }
                        });

                    }
                }));
        // Listeners are wired before the first loads, so both lists are interactive as soon as
        // data arrives.
        initevent();
        getShopingcarrecommendgoods();
        getShopingCarList();
    }

    private void initevent() {
        // A tap on a grid item opens details with the item's id unless the tapped view is the
        // add-to-cart button, which this listener leaves alone.
        goodsadpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                if (view.getId() != R.id.image_addshoppingcar) {
                    GoodsDetailActivity.startactivity(mContext, listdata.get(position).getId());
                }
            }
        });
    }

    //获取推荐商品
    private void getShopingcarrecommendgoods() {
        Observable observable = ApiUtils.getApi().getshopingcarrecommendgoods(20)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
        ;
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> data) {
                // The list is cleared first, so a null or empty response leaves the grid empty
                // rather than showing stale goods.
                listdata.clear();
                if (data.getData() != null && data.getData().size() > 0) {
                    listdata.addAll(data.getData());
                }
                goodsadpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    //请求购物车列表
    private void getShopingCarList() {
        Observable observable = ApiUtils.getApi().getShopingcarlist(1, 100000)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
        ;
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ShopingCarBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ShopingCarBean>> data) {

                // The list is cleared before the check, so an empty response switches to the
                // empty-state view with no rows left behind. getPrice runs only when rows exist
                // and reads choiceGoods against the new positions.
                list_shopingcar.clear();
                if (data.getData() != null && data.getData().size() > 0) {
                    linShipingcar.setVisibility(View.VISIBLE);
                    linNulldata.setVisibility(View.GONE);
                    list_shopingcar.addAll(data.getData());
                    getPrice();
                } else {
                    linShipingcar.setVisibility(View.GONE);
                    linNulldata.setVisibility(View.VISIBLE);

                }
                recyclerviewLis.getAdapter().notifyDataSetChanged();


            }

            @Override
            protected void _onError(String message) {
                // A failed load shows the empty state, the same as an empty cart.
                linShipingcar.setVisibility(View.GONE);
                linNulldata.setVisibility(View.VISIBLE);
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 修改购物车商品数量
     */
    private void UpdateShopingcar(ShopingCarBean bean) {
        // The request carries only the cart row id and the new number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("number", bean.getNumber());

        Observable observable = ApiUtils.getApi().UpdateShopingcarCount(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())

        ;


        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                // The whole cart is reloaded instead of patching one row, so counts and the total
                // come from the server.
                getShopingCarList();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The checkbox and its label both invert the current all-selected state. With 2 of 3 rows
     * selected, isChoiceAll is false, so every row becomes selected. With an empty cart
     * isChoiceAll is true, so a click sets the box unchecked.
     */
    @OnClick({R.id.check_box, R.id.text_choiceall, R.id.tv_buynow, R.id.tv_rightdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_box:
            case R.id.text_choiceall:
                setChoiceAllDate(!isChoiceAll());
                break;
            case R.id.tv_buynow:
                // Selected rows are collected in list order and passed to the order screen. If
                // none are selected, a toast asks the user to choose goods.
                List<ShopingCarBean> list = new ArrayList<>();
                for (int i = 0; i < list_shopingcar.size(); i++) {
                    if (choiceGoods.get(i) != null && choiceGoods.get(i)) {
                        list.add(list_shopingcar.get(i));
                    }
                }
                if (list.size() == 0) {
                    ToastUtils.showShort("请选择要购买的商品");
                } else {
                    CreateOrderActivity.startactivity(mContext, list);
                }

                break;
            case R.id.tv_rightdata:
                // The bottom menu is built on first use and reused afterwards. Its first item
                // deletes the selected rows at once; the second goes through a confirmation before
                // emptying the cart.
                if (mdialog == null)
                    mdialog = new BottomMenuDialog.Builder(mContext)
                            .addMenu("删除选中商品", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mdialog.dismiss();
                                    deleteGoodsForshopingcar(true);
                                }
                            })
                            .addMenu("清空购物车", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mdialog.dismiss();
                                    cleacrAll();
                                }
                            })
                            .create();

                mdialog.show();


                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when every row has a true entry. It also returns true when the cart has no
     * rows.
     */
    private boolean isChoiceAll() {
        for (int i = 0; i < list_shopingcar.size(); i++) {
            if (choiceGoods.get(i) == null || !choiceGoods.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the same flag for every current position, then updates the footer box, rebinds the
     * rows and recomputes the total.
     */
    private void setChoiceAllDate(boolean falg) {
        for (int i = 0; i < list_shopingcar.size(); i++) {
            choiceGoods.put(i, falg);
        }
        checkBox.setChecked(falg);
        recyclerviewLis.getAdapter().notifyDataSetChanged();
        getPrice();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("hadden", "" + hidden);
        // Both lists are reloaded whenever the fragment becomes shown after being hidden.
        if (!hidden) {
            getShopingcarrecommendgoods();
            getShopingCarList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both lists are also reloaded whenever the fragment is marked visible to the user, for
        // example inside a pager.
        if (getUserVisibleHint()) {
            getShopingcarrecommendgoods();
            getShopingCarList();
        }
    }

    /**
     * Gathers the ids of selected rows and asks the server for their total. If rows 0 and 2 are
     * selected with ids 11 and 15, cartIds is [11, 15]. With no selection it shows "0.00" and
     * sends no request.
     */
    private void getPrice() {
        List<Long> maplist = new ArrayList<>();
        for (int i = 0; i < list_shopingcar.size(); i++) {
            if (choiceGoods.get(i) != null && choiceGoods.get(i)) {
                maplist.add(Long.valueOf(list_shopingcar.get(i).getId()));
            }
        }
        if (maplist.size() == 0) {
            tvAllprice.setText("0.00");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", maplist);


        Observable observable = ApiUtils.getApi().getshopingcarprice(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
        ;
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PeiceBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PeiceBean> data) {
                // The text is changed only when the response carries data, so a null payload keeps
                // the previous total.
                if (data != null && data.getData() != null) {
                    tvAllprice.setText(data.getData().getPrice() + "");
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);

    }


    private void cleacrAll() {
        // Confirmation alert with two buttons: index 0 cancels and index 1 confirms.
        new AlertView("提示", "确定清空购物车", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only the confirm button, at index 1, deletes every row in the cart.
                if (position == 1) {
                    deleteGoodsForshopingcar(false);
                }
            }
        }).show();

    }

    /**
     * Bottom menu dialog, created lazily in onViewClicked and kept for reuse.
     */
    private Dialog mdialog = null;

    /*删除购物车商品*/
    private void deleteGoodsForshopingcar(final boolean isChoice) {
        // Builds ids joined by commas, and the trailing comma is then cut. For example, ids 5 and 9
        // give "5,9". With isChoice false, every row in the cart is included.
        String strids = "";
        for (int i = 0; i < list_shopingcar.size(); i++) {
            if (isChoice) {
                if (choiceGoods.get(i) != null && choiceGoods.get(i)) {
                    strids += list_shopingcar.get(i).getId() + ",";
                }
            } else {
                strids += list_shopingcar.get(i).getId() + ",";
            }
        }
        // A non-empty string always ends in a comma after at least one id, so it is cut by one
        // character. With no selected rows the string stays empty and is sent as the ids value.
        if (!TextUtils.isEmpty(strids)) {
            if (strids.indexOf(",") > 0)
                strids = strids.substring(0, strids.length() - 1);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", strids);
        Observable observable = ApiUtils.getApi().deleteShopingcarGoods(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
        ;
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                // Before reloading, the flags of the deleted positions are reset to false, so rows
                // that move up into those positions after the reload do not inherit a selection.
                for (int i = 0; i < list_shopingcar.size(); i++) {
                    if (isChoice) {
                        if (choiceGoods.get(i) != null && choiceGoods.get(i)) {
                            choiceGoods.put(i, false);
                        }
                    } else {
                        choiceGoods.put(i, false);
                    }

                }
                getShopingCarList();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.lin_gotomain)
    public void gotoMain() {
        // Posts MainUpdateViewPagerEvent with 0 for the hosting screen to handle; this fragment
        // does nothing else on this click.
        EventBus.getDefault().post(new MainUpdateViewPagerEvent(0));
    }

    /**
     * Delivered on the main thread because both reloads end by touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopingcar(UpdateShopingCarEvent event) {
        getShopingcarrecommendgoods();
        getShopingCarList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData; posting to an unregistered
        // fragment would otherwise keep reaching it after destruction.
        EventBus.getDefault().unregister(this);
    }

}
