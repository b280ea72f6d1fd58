/*
 * Shows a shopping category tab: a left list of top-level categories drives a right-hand area with
 * a banner, a brand grid and a nested sub-category list, plus a brand zone entry and a paged goods
 * list. initData builds each adapter around a shared list field, wires the click handlers in
 * initevent, then loads the left list, whose first entry triggers the banner, sub-category and
 * brand requests. Each request replaces or appends to its list field on success and notifies the
 * matching adapter; errors show a toast. Three containers (nestedscrollview_1,
 * recyclerview_allppai and nestedscrollview_2) are switched by visibility to show the category
 * pane, the brand zone or the goods list, and choiceposition remembers which pane to return to.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.activity.HomeFindActivity;
import dpeg.com.user.activity.MessageCenter;
import dpeg.com.user.adpater.ClassBottomAdpater;
import dpeg.com.user.adpater.ClassListGoodsAdpater;
import dpeg.com.user.adpater.ClassRightAdpater;
import dpeg.com.user.adpater.ClassTop_clssAdpater;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.BrandBean;
import dpeg.com.user.bean.ClallLevelRightBean;
import dpeg.com.user.bean.ClassBrandBean;
import dpeg.com.user.bean.ClassLeftBean;
import dpeg.com.user.bean.ClassTopBannerBean;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.CallHomePhoneEvent;
import dpeg.com.user.event.HomeCLickClassEvent;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ClassGoodsClickLister;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;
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

/**
 * Receives HomeCLickClassEvent through EventBus; registration happens in initData and is undone in
 * onDestroy.
 */
public class ClassFragment extends BaseFragment {

    @BindView(R.id.recyclerview_classright)
    RecyclerView recyclerview_classright;
    @BindView(R.id.gridview_top)
    MyGridView gridview_top;
    @BindView(R.id.recyclerview_class3)
    RecyclerView recyclerviewbittom;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;

    /**
     * Adapter for the left category list built on titles; udpateClass also sets its highlighted
     * position.
     */
    private ClassRightAdpater rightadpater;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerview_class4)
    RecyclerView recyclerview_class4;


    /**
     * Message badge, filled or hidden by getmessage.
     */
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.tv_cart)
    View tv_cart;
    @BindView(R.id.rl_cb)
    RelativeLayout rl_cb;
    @BindView(R.id.recyclerview_allppai)
    RecyclerView recyclerview_allppai;
    /**
     * nestedscrollview_1 is the category pane shown by default after a left tap;
     * nestedscrollview_2 is shown whenever a tap loads goods.
     */
    @BindView(R.id.nestedscrollview_1)
    NestedScrollView nestedscrollview_1;
    @BindView(R.id.nestedscrollview_2)
    NestedScrollView nestedscrollview_2;

    /**
     * Left categories from getleftData; after each load the last element is the entry with id "-1"
     * that the click handlers treat as the brand zone.
     */
    private List<ClassLeftBean> titles = new ArrayList<>();
    /**
     * Sub-category groups of the current category; the bottom adapter's click handler reads
     * getLevel3() of a group to find the tapped leaf category id.
     */
    private List<ClallLevelRightBean> listdata_right = new ArrayList<>();
    private ClassBottomAdpater adpater_bottom;
    /**
     * Brands of the current category shown in gridview_top, refilled by getClassBrand.
     */
    private List<ClassBrandBean> list_brand = new ArrayList<>();
    private ClassTop_clssAdpater adpater_top;
    /**
     * Goods shown in recyclerview_class4; a refresh replaces the list and a load-more appends the
     * next page.
     */
    private List<GoodSbBean> listdata_goods = new ArrayList<>();
    private ClassListGoodsAdpater adpater_list;
    private PathMeasure mPathMeasure;
    private float mCurrentPosition[] = new float[2];

    /**
     * 1-based page number of the last goods request; getGoodListData resets it to 1 or advances
     * it, and undoes an advance when the request fails.
     */
    private int contantpager = 1;
    /**
     * Brands listed in the brand zone grid, filled by getAllbrand.
     */
    private List<BrandBean> list_branddata = new ArrayList<>();
    /**
     * Goods-list filters, sent by getGoodListData only when non-empty; each click that loads goods
     * sets one and clears the other, and refresh or load-more reuse whatever is set.
     */
    private String brandId = "";
    private String categoryId = "";
    /**
     * This is the last tapped left position, which ReturnTopClass uses to choose the pane to go
     * back to. It starts at 0, the category shown before any tap.
     */
    private int choiceposition = 0;
    /**
     * The left-list tap handler, also run for a category tapped on the home tab.
     */
    private ListOnClickLister leftlister;

    @Override
    public View initView(Context mContext) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragmnet_class, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered so udpateClass receives home-tab category taps; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each adapter wraps its list field, so later requests only mutate the list and call
        // notifyDataSetChanged instead of swapping adapters.
        rightadpater = new ClassRightAdpater(mContext, titles);
        recyclerview_classright.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_classright.setItemAnimator(new DefaultItemAnimator());
        recyclerview_classright.setAdapter(rightadpater);

        adpater_top = new ClassTop_clssAdpater(mContext, list_brand);
        gridview_top.setAdapter(adpater_top);

        adpater_bottom = new ClassBottomAdpater(mContext, listdata_right);
        recyclerviewbittom.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewbittom.setItemAnimator(new DefaultItemAnimator());
        recyclerviewbittom.setAdapter(adpater_bottom);

        adpater_list = new ClassListGoodsAdpater(mContext, listdata_goods);
        recyclerview_class4.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_class4.setItemAnimator(new DefaultItemAnimator());
        recyclerview_class4.setAdapter(adpater_list);

        // initevent assigns leftlister, which udpateClass calls, before any category data is
        // requested.
        initevent();
        getleftData();
    }

    /**
     * Every loader uses the same pipeline: the API observable goes through RxHelper's transformer
     * with an empty doOnSubscribe and is handed to HttpUtil with a ProgressSubscriber, which
     * delivers the StatusCode wrapper to _onNext or an error text to _onError.
     */
    private void getleftData() {

        Observable observable = ApiUtils.getApi()
                .getleftcalss()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClassLeftBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ClassLeftBean>> mdata) {
                // Clearing first means a repeated load never duplicates rows.
                titles.clear();

                Log.e("message", new Gson().toJson(mdata));

                if (mdata.getData() != null
                        && mdata.getData().size() > 0) {
                    // Only a non-empty result loads the first category's banner, sub-categories
                    // and brands, the same three calls a tap on a normal row makes, which matches
                    // choiceposition's initial 0.
                    titles.addAll(mdata.getData());
                    //获取banner数据
                    getBanner(titles.get(0).getId());

                    getRigthClassdata(titles.get(0).getId());

                    //获取品牌数据
                    getClassBrand(titles.get(0).getId());
                }
                // The brand zone row is appended even when the server returns nothing, so the left
                // list always ends with it; for example three categories give four rows, the
                // fourth with id "-1".
                ClassLeftBean mclassdate = new ClassLeftBean();
                mclassdate.setId("-1");
                mclassdate.setCategoryName("品牌专区");
                titles.add(mclassdate);
                rightadpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void getBanner(String categoryId) {
        Observable observable = ApiUtils.getApi()
                .getclassbannerList(categoryId)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClassTopBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ClassTopBannerBean>> mdata) {
                // An empty or null banner list hides the banner container instead of leaving a
                // blank area.
                if (mdata.getData() != null
                        && mdata.getData().size() > 0) {
                    rl_cb.setVisibility(View.VISIBLE);
                    setBanner(mdata.getData());
                } else {
                    rl_cb.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Replaces the banner pages, each rendered by a new ImageViewHolder, with centered, visible
     * indicator dots; autoplay is started and stopped by onResume and onPause.
     */
    private void setBanner(List<ClassTopBannerBean> list) {
        banner.setPages(
                new CBViewHolderCreator<ImageViewHolder>() {

                    @Override
                    public ImageViewHolder createHolder() {
                        return new ImageViewHolder();
                    }
                }, list)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);
    }

    /**
     * Renders one banner page and routes its taps by the bean's type.
     */
    public class ImageViewHolder implements Holder<ClassTopBannerBean> {


        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated with the fragment's mContext rather than the passed context; the image view
            // is kept for UpdateUI.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.banner_class, null);
            imageView = mhandeview.findViewById(R.id.image);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, ClassTopBannerBean mdata) {

            String imgurl = mdata.getImg();
            // An empty image url skips the Glide load and leaves the view as it is.
            if (!TextUtils.isEmpty(imgurl)) {
                GlideUntils.loadImage(mContext, imgurl, imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 0 opens getUrl in whichever app handles ACTION_VIEW for that Uri; any
                    // other type passes getUrl to GoodsDetailActivity as a goods id; an empty url
                    // in either case only logs the bean as JSON.
                    if (mdata.getType() == 0) {//链接
                        if (!TextUtils.isEmpty(mdata.getUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mdata.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            Log.e("Message", new Gson().toJson(mdata));
                        }
                    } else {//商品id
                        if (!TextUtils.isEmpty(mdata.getUrl())) {
                            GoodsDetailActivity.startactivity(mContext, mdata.getUrl());
                        } else {
                            Log.e("Message", new Gson().toJson(mdata));
                        }
                    }

                }
            });
        }
    }

    private void getRigthClassdata(String categoryId) {

        Observable observable = ApiUtils.getApi()
                .getclasslevel_2_3(categoryId)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClallLevelRightBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ClallLevelRightBean>> mdata) {

                // Cleared before the check, so an empty or null result empties the sub-category
                // list rather than keeping the previous category's groups.
                listdata_right.clear();
                if (mdata != null && mdata.getData() != null
                        && mdata.getData().size() > 0) {
                    listdata_right.addAll(mdata.getData());
                }
                adpater_bottom.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void getClassBrand(String categoryId) {
        Observable observable = ApiUtils.getApi()
                .getclssbrandlist(categoryId, 1000)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClassBrandBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ClassBrandBean>> mdata) {
                // Cleared before the check, so a category without brands shows an empty grid
                // rather than the previous category's brands.
                list_brand.clear();
                if (mdata != null && mdata.getData() != null
                        && mdata.getData().size() > 0) {
                    list_brand.addAll(mdata.getData());
                }
                adpater_top.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Installs the click handlers for the left list, sub-categories, brand grid, refresh layout
     * and goods list; the left-list handler is also kept in leftlister for udpateClass.
     */
    private void initevent() {
        rightadpater.setOnListeCLickLister(leftlister = new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int positoin) {
                // Saved before any branching so ReturnTopClass later restores the pane of this
                // row.
                choiceposition = positoin;

                // Default layout for any tap: category pane visible, brand zone and goods list
                // hidden; the brand zone branch then overrides it.
                recyclerview_allppai.setVisibility(View.GONE);
                nestedscrollview_2.setVisibility(View.GONE);
                nestedscrollview_1.setVisibility(View.VISIBLE);
                //点击品牌专区要做处理
                if (titles.get(positoin).getId().equals("-1")) {
                    banner.setVisibility(View.GONE);
                    gridview_top.setVisibility(View.GONE);
                    nestedscrollview_1.setVisibility(View.GONE);
                    recyclerviewbittom.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);

                    recyclerview_allppai.setVisibility(View.VISIBLE);
                    recyclerview_allppai.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyclerview_allppai.setAdapter(new RecyclerViewListAdpater<>(mContext)
                            .setLayoutId(R.layout.item_gridviewgoods)
                            .setListData(list_branddata)
                            .setbindview(new RecyclerViewListAdpater.BandingView() {
                                @Override
                                public void setData(RecycleViewHolder holder, Object item, int position) {

                                    ImageView levelimageview = holder.getItemView(R.id.image);
                                    TextView textname = holder.getItemView(R.id.tv_content);
                                    // Reads the brand from list_branddata by position rather than
                                    // using the item argument.
                                    final BrandBean mdata = list_branddata.get(position);

                                    if (!TextUtils.isEmpty(mdata.getIcon())) {
                                        GlideUntils.loadImage(mContext, mdata.getIcon(), levelimageview);
                                    }

                                    if (!TextUtils.isEmpty(mdata.getCategoryName())) {
                                        textname.setText(mdata.getCategoryName());
                                    }

                                    // A brand tap filters the goods list by brand only, clearing
                                    // categoryId, and loads page 1.
                                    holder.getView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            nestedscrollview_1.setVisibility(View.GONE);
                                            recyclerview_allppai.setVisibility(View.GONE);
                                            nestedscrollview_2.setVisibility(View.VISIBLE);
                                            brandId = mdata.getId();
                                            categoryId = "";
                                            getGoodListData(false);
                                        }
                                    });

                                }
                            }));
                    // Called after setAdapter because getAllbrand's success handler notifies
                    // recyclerview_allppai.getAdapter(), which must not be null by then.
                    getAllbrand();
                } else {
                    // A normal category: show its sections and reload banner, sub-categories and
                    // brands for its id; the three requests run independently and each updates its
                    // own section when it returns.
                    banner.setVisibility(View.VISIBLE);
                    gridview_top.setVisibility(View.VISIBLE);
                    recyclerviewbittom.setVisibility(View.VISIBLE);

                    recyclerviewbittom.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerviewbittom.setItemAnimator(new DefaultItemAnimator());
                    recyclerviewbittom.setAdapter(adpater_bottom);

                    getBanner(titles.get(positoin).getId());
                    //如果点中的是品牌专区则不用获取右侧的列表数据
                    getRigthClassdata(titles.get(positoin).getId());

                    //获取品牌数据
                    getClassBrand(titles.get(positoin).getId());

                    //判断是否是二级列表
                    if (nestedscrollview_1.getVisibility() == View.GONE) {
                        nestedscrollview_2.setVisibility(View.GONE);
                        recyclerview_allppai.setVisibility(View.GONE);
                        if (titles.get(choiceposition).getId().equals("-1")) {
                            nestedscrollview_1.setVisibility(View.GONE);
                            recyclerview_allppai.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview_allppai.setVisibility(View.GONE);
                            nestedscrollview_1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        adpater_bottom.setListOnclickLister(new ClassGoodsClickLister() {
            @Override
            public void onClick(int levelpostion, int headpotion, View view) {
                // A headpotion of -1 is ignored; otherwise it indexes the level-3 children of
                // group levelpostion, whose id becomes the category filter with the brand filter
                // cleared, and page 1 is loaded.
                if (headpotion != -1) {//item点击
                    nestedscrollview_1.setVisibility(View.GONE);
                    recyclerview_allppai.setVisibility(View.GONE);
                    nestedscrollview_2.setVisibility(View.VISIBLE);
                    categoryId = listdata_right.get(levelpostion).getLevel3().get(headpotion).getId();
                    brandId = "";
                    getGoodListData(false);
                }
            }
        });

        // A tap in the category's brand grid filters goods by that brand, clearing the category
        // filter, and loads page 1.
        adpater_top.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int positoin) {
                nestedscrollview_1.setVisibility(View.GONE);
                recyclerview_allppai.setVisibility(View.GONE);
                nestedscrollview_2.setVisibility(View.VISIBLE);
                brandId = list_brand.get(positoin).getId();
                categoryId = "";
                getGoodListData(false);
            }
        });

        // Load-more asks for the next page with the current filters; pull-to-refresh starts again
        // from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getGoodListData(false);
            }
        });

        adpater_list.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int positoin) {

                // Goods whose label contains the character "3" open the detail screen with the
                // extra argument 2 whichever view was tapped, so their plus and minus buttons
                // never reach the cart calls.
                if (listdata_goods.get(positoin).getLabel().indexOf("3") >= 0) {
                    GoodsDetailActivity.startactivity(mContext, listdata_goods.get(positoin).getId(),2);
                    return;
                }

                // Other goods: the plus image adds one to the cart, the minus image removes one,
                // and any other view opens the detail screen.
                switch (view.getId()) {
                    case R.id.image_jia://加入购物车
                        AddShopingcar(listdata_goods.get(positoin));
                        break;
                    case R.id.image_jian: //移除购物车
                        removershopingcar(listdata_goods.get(positoin));
                        break;
                    default:
                        GoodsDetailActivity.startactivity(mContext, listdata_goods.get(positoin).getId());
                        break;
                }
            }
        });
    }


    @OnClick(R.id.image_xiaodou)
    public void ClickGotoMessage() {
        MessageCenter.startactivity(mContext);
    }

    /**
     * Leaves the goods list and returns to the pane of the last tapped left row: the brand zone if
     * that row has id "-1", the category pane otherwise.
     */
    @OnClick(R.id.image_top_class)
    public void ReturnTopClass() {
        nestedscrollview_2.setVisibility(View.GONE);
        if (titles.get(choiceposition).getId().equals("-1")) {
            nestedscrollview_1.setVisibility(View.GONE);
            recyclerview_allppai.setVisibility(View.VISIBLE);
        } else {
            recyclerview_allppai.setVisibility(View.GONE);
            nestedscrollview_1.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iamge_find)
    public void gotofind() {
        HomeFindActivity.startactivity(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner pages advance every 3000 ms while the fragment is resumed; onPause stops the
        // turning.
        banner.startTurning(3000);
    }


    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }


    @OnClick(R.id.image_mingpai)
    public void callphone() {
        // Only posts CallHomePhoneEvent; the handling belongs to whichever subscriber receives it.
        EventBus.getDefault().post(new CallHomePhoneEvent());
    }

    /**
     * Opens the category tapped on the home tab: the entry whose id matches the event is
     * highlighted and handled as a left-list tap. An unmatched id or a null payload changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void udpateClass(HomeCLickClassEvent homeCLickClassEvent) {

        if (null != homeCLickClassEvent
                && homeCLickClassEvent.getData() != null
        ) {
            // Every row whose id matches is highlighted and opened, and through leftlister its
            // index also becomes choiceposition; the handler never reads the view, so passing null
            // is harmless.
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).getId().equals(homeCLickClassEvent.getData().getId())) {
                    rightadpater.setChoicePosition(i);
                    leftlister.ItemOnclick(null, i);
                }
            }
        }
    }

    /**
     * A true type loads the next page and appends; false reloads page 1 and replaces the list. For
     * example, at page 2 a load-more requests page 3; if that fails the counter returns to 2, so
     * the next load-more asks for page 3 again.
     */
    private void getGoodListData(final boolean type) {

        if (type) {
            contantpager++;
        } else {
            contantpager = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", contantpager);
        map.put("pageSize", Contans.pagesize);
        // Empty filters are left out of the request map, so with neither set the request carries
        // only page and pageSize.
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }

        Observable observable = ApiUtils.getApi()
                .getGoodslist(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> mdata) {
                // Clearing happens only on success, so a failed refresh keeps the old goods on
                // screen.
                if (!type) {
                    listdata_goods.clear();
                }
                // Both finish calls are made whichever gesture started the request, so either
                // indicator stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (mdata.getData() != null
                        && mdata.getData().size() > 0) {
                    listdata_goods.addAll(mdata.getData());
                }
                adpater_list.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (type) contantpager = contantpager - 1;
                ToastUtils.showShort(message);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * 加入购物车
     */
    private void AddShopingcar(final GoodSbBean mdata) {

        HashMap<String, Object> map = new HashMap<>();
        // The cart entry is addressed by the goods' normsId, not by its id.
        map.put("normsId", mdata.getNormsId());

        Observable observable = ApiUtils.getApi()
                .addGoodstoshopingcar(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> mdata1) {
                if (mdata1 != null) {
                    // The local count changes only after the server answers, by exactly one; the
                    // loop then writes mdata back over every entry with the same id, walking
                    // backwards and re-inserting at the same index so size and positions stay the
                    // same.
                    mdata.setNumber(mdata.getNumber() + 1);
                    for (int i = listdata_goods.size() - 1; i >= 0; i--) {
                        if (listdata_goods.get(i).getId().equals(mdata.getId())) {
                            listdata_goods.remove(i);
                            listdata_goods.add(i, mdata);
                        }
                    }
                    // The RecyclerView's adapter is adpater_list, set in initData, so this
                    // refreshes the goods rows.
                    recyclerview_class4.getAdapter().notifyDataSetChanged();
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
     */
    private void removershopingcar(final GoodSbBean mdata) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", mdata.getNormsId());
        Observable observable = ApiUtils.getApi()
                .removeshopncar(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> mdata1) {
                if (mdata1 != null) {
                    // Mirrors adding: the local count drops by one only after the server answers,
                    // and matching entries are rewritten in place.
                    mdata.setNumber(mdata.getNumber() - 1);
                    for (int i = listdata_goods.size() - 1; i >= 0; i--) {
                        if (listdata_goods.get(i).getId().equals(mdata.getId())) {
                            listdata_goods.remove(i);
                            listdata_goods.add(i, mdata);
                        }
                    }
                    recyclerview_class4.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void getAllbrand() {

        Observable observable = ApiUtils.getApi()
                .hasunionId()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BrandBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<BrandBean>> mdata) {
                // Cleared first so the grid never mixes results from two visits to the brand zone.
                list_branddata.clear();

                if (mdata != null && mdata.getData() != null && mdata.getData().size() > 0) {
                    list_branddata.addAll(mdata.getData());
                }
                recyclerview_allppai.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Fetches the unread message count for the badge: a positive count is shown as its number,
     * while zero, a negative value or null hides the badge.
     */
    private void getmessage() {
        Observable observable = ApiUtils.getApi()
                .getMessageCount()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Long>(mContext) {
            @Override
            protected void _onNext(StatusCode<Long> mdata) {

                if (mdata.getData() != null && mdata.getData() > 0) {
                    view.setText("" + String.valueOf(mdata.getData()));
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the badge is fetched again each time the fragment starts.
        getmessage();
    }
}
