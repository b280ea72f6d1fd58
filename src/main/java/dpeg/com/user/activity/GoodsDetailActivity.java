/*
 * Shows one goods item from the server and lets the user add its specifications ("norms") to a
 * cart, mark it as collected, and share it. The goods id and a mode flag arrive as intent extras,
 * which initData reads before it wires the norms list and starts requests. Spot mode (type <= 0)
 * changes the server cart on every tap and then reloads the cart list and summary, which re-render
 * the rows. Presale mode (type > 0) keeps a local cart in list_yusshoping and asks the server for
 * a price quote after each change, keeping only the newest answer. The detail response fills the
 * banner, name, norms list, HTML description and collection icon in setData.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.GoodsDetailBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.ShopingCarDetail;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.YuShouOrderBean;
import dpeg.com.user.bean.YuSshopingcarBean;
import dpeg.com.user.event.ColooectinEvent;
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
import dpeg.com.user.view.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品描述
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Carousel of goods images, filled by setBanner; it auto-turns only between onResume and
     * onPause.
     */
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    /**
     * Shows list_norms, one row per specification, and is re-bound with notifyDataSetChanged after
     * every cart change so the per-row counts stay current.
     */
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    /**
     * Number of items in the server cart, written only by getShopingcarDetail when that number is
     * positive.
     */
    @BindView(R.id.tv_shopingcarcont)
    TextView tv_shopingcarcont;

    /**
     * Also used as the share description, so sharing before the detail loads sends whatever text
     * the layout gave it.
     */
    @BindView(R.id.tv_goodsname)
    TextView tv_goodsname;

    /**
     * Cart summary bar; hidden in presale mode and hidden in spot mode whenever a cart request
     * fails or the cart is empty.
     */
    @BindView(R.id.rl_shopingcar)
    RelativeLayout rl_shopingcar;
    /**
     * Shows the spot cart total or the presale deposit quote; the exact text "0.00" also means
     * "nothing chosen" to the pay button in presale mode.
     */
    @BindView(R.id.tv_parice)
    TextView tv_parice;

    /**
     * Renders the goods description HTML given by the detail response.
     */
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Label is set in initData by mode: cart navigation in spot mode, order creation in presale
     * mode.
     */
    @BindView(R.id.text_pay)
    TextView text_pay;
    /**
     * Collection icon, red when the goods is collected; set by setData and again after a
     * successful toggle.
     */
    @BindView(R.id.image_shouc)
    ImageView mImageCollection;

    /**
     * Goods id from the "intent_data" extra; when it is empty no detail or cart request is made.
     */
    private String goodsid = "";
    /**
     * Server cart contents from the last successful list request; rows find their count here by
     * goods id and norms name.
     */
    private List<ShopingCarBean> shopingCarBeans = new ArrayList<>();
    /**
     * Goods detail from the server; null until the first successful response, which is why the
     * collect click checks it.
     */
    private GoodsDetailBean mdata = null;
    /**
     * Backing list for the norms adapter; setData refills this same list in place and then
     * notifies the adapter it was given to.
     */
    private List<GoodsDetailBean.NormsBean> list_norms = new ArrayList<>();


    /**
     * Read from the "intent_type" extra; defaults to -1, so the two-argument startactivity opens
     * the page in spot mode.
     */
    private int type = -1;  //判断是预售（1） 还是现货

    //预售购物车
    private List<YuSshopingcarBean> list_yusshoping = new ArrayList<>();
    /**
     * Latest presale quote, passed to the order screen; reset to null when no norm has a positive
     * count.
     */
    private YuShouOrderBean yusPrice = null;
    // Counts the presale price requests; only the answer to the latest one is shown.
    private int yusPriceRequests = 0;
    /**
     * Built on the first share tap and reused afterwards; umShareListener dismisses it when a
     * share ends.
     */
    private ShareDialog shareDialog = null;

    /**
     * Images last given to setBanner.
     */
    private List<GoodsDetailBean.GoodsImg> imagelist=new ArrayList<>();
    /**
     * Only sets the layout; views and data are set up later in initData.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_goodsdetail);

    }

    @Override
    protected void initData() {
        // Extras are read first because the adapter binding and the request choice below depend on
        // goodsid and type.
        super.initData();
        goodsid = getIntent().getStringExtra("intent_data");
        type = getIntent().getIntExtra("intent_type", -1);
        recyclerview_type.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        // Each row binds one norm and reads its quantity from the presale list or the server cart,
        // so any change to those lists needs notifyDataSetChanged on this adapter.
        recyclerview_type.setAdapter(new RecyclerViewListAdpater<GoodsDetailBean.NormsBean>(mContext)
                .setLayoutId(R.layout.item_goodstype)
                .setListData(list_norms).setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object item, int pos) {

                        TextView tv_typename = holder.getItemView(R.id.tv_typename);
                        TextView tv_label = holder.getItemView(R.id.tv_label);
                        TextView tv_speacialprice = holder.getItemView(R.id.tv_specialprice);
                        TextView text_originalprice = holder.getItemView(R.id.tv_price);
                        ImageView image_jian = holder.getItemView(R.id.image_jian);
                        ImageView image_add = holder.getItemView(R.id.image_jia);
                        TextView mGoodsCount = holder.getItemView(R.id.tv_goodscont);


                        // This local mdata shadows the field: inside the callback it is the row's
                        // norm, and the click listeners below capture it.
                        GoodsDetailBean.NormsBean mdata = list_norms.get(pos);

                        if (!TextUtils.isEmpty(mdata.getNormsName())) {
                            tv_typename.setText(mdata.getNormsName());
                        }

                        if (!TextUtils.isEmpty(mdata.getDictLabel())) {
                            tv_label.setText(mdata.getDictLabel());
                        }

                        // Presale rows show the norm price on the original-price label and the
                        // handsel (deposit) amount in the main price slot.
                        if (type > 0) {
                            if (!TextUtils.isEmpty(mdata.getPrice() + "")) {
                                text_originalprice.setVisibility(View.VISIBLE);
                                text_originalprice.setText("原价 ¥" + mdata.getPrice());
                            }

                            if (mdata.getHandsel() != null) {
                                tv_speacialprice.setText(mdata.getHandsel() + "");
                            }

                        } else {
                            if (!TextUtils.isEmpty(mdata.getPrice() + "")) {
                                text_originalprice.setVisibility(View.VISIBLE);
                                text_originalprice.setText("原价 ¥" + mdata.getPrice());
                            }

                            // Spot rows show the special price only when it is positive; otherwise
                            // the plain price moves to the main slot and the original-price label
                            // is hidden. Example: price 20 with special 15 shows 15 plus an
                            // original-price label of 20; special 0 shows 20 and no label.
                            if (mdata.getSpecialPrice() != null && mdata.getSpecialPrice() > 0) {
                                tv_speacialprice.setText(mdata.getSpecialPrice() + "");
                            } else {
                                tv_speacialprice.setText(mdata.getPrice() + "");
                                text_originalprice.setVisibility(View.GONE);

                            }
                        }


                        //设置购物车数量
                        if (type > 0) {
                            // Presale lookup never returns null (a fresh bean stands in for a
                            // missing entry), so the minus button and count appear only when the
                            // stored count is above zero.
                            final YuSshopingcarBean numbs = getshipingdtta(mdata.getId());
                            if (numbs != null && numbs.getNum() > 0) {
                                image_jian.setVisibility(View.VISIBLE);
                                mGoodsCount.setVisibility(View.VISIBLE);
                                mGoodsCount.setText(numbs.getNum() + "");
                            } else {
                                image_jian.setVisibility(View.GONE);
                                mGoodsCount.setVisibility(View.GONE);

                            }
                        } else {
                            // Spot lookup is null when the norm is not in the server cart, which
                            // hides the minus button and the count.
                            final ShopingCarBean numbs = getShopingcarsCount(mdata);
                            if (numbs != null && numbs.getNumber() > 0) {
                                image_jian.setVisibility(View.VISIBLE);
                                mGoodsCount.setVisibility(View.VISIBLE);
                                mGoodsCount.setText(numbs.getNumber() + "");
                            } else {
                                image_jian.setVisibility(View.GONE);
                                mGoodsCount.setVisibility(View.GONE);

                            }
                        }

                        // Minus is only visible for a positive count, so in presale mode the bean
                        // here already sits in the list with its id; at count 0 it stays stored
                        // but getYsPrice leaves it out. In spot mode the server handles the
                        // removal, and the cart is reloaded after it.
                        image_jian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type > 0) {
                                    YuSshopingcarBean numbs = getshipingdtta(mdata.getId());
                                    int csout = numbs.getNum();
                                    numbs.setNum(csout - 1);
                                    UpdateYSshopingcsr(numbs);
                                } else {
                                    removerShopingcar(mdata.getId());
                                }

                            }
                        });


                        // Tapping the count opens a quantity dialog. In presale mode the typed
                        // number replaces the local count; in spot mode it is sent for the cart
                        // entry's own id, not the norm id.
                        mGoodsCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (type > 0) {
                                    final YuSshopingcarBean numbs = getshipingdtta(mdata.getId());
                                    new UpdateGoodsSizeDialog.Builder(mContext)
                                            .setGoodsize(numbs.getNum() + "").setListOnclickLister(new ListOnClickLister() {
                                        @Override
                                        public void ItemOnclick(View v, int positon) {
                                            numbs.setNum(positon);

                                            UpdateYSshopingcsr(numbs);
                                        }
                                    }).create().show();

                                } else {
                                    final ShopingCarBean numbs = getShopingcarsCount(mdata);
                                    new UpdateGoodsSizeDialog.Builder(mContext)
                                            .setGoodsize(numbs.getNumber() + "").setListOnclickLister(new ListOnClickLister() {
                                        @Override
                                        public void ItemOnclick(View v, int positon) {
                                            UpdateShopingcar(numbs.getId(), positon);
                                        }
                                    }).create().show();

                                }


                            }
                        });

                        // Plus increments the count in presale mode, or adds one unit of this norm
                        // to the server cart in spot mode.
                        image_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type > 0) {
                                    YuSshopingcarBean numbs = getshipingdtta(mdata.getId());
                                    int csout = numbs.getNum();
                                    numbs.setNum(csout + 1);
                                    // A fresh bean from the lookup may have no id; setting it lets
                                    // later lookups by norm id find the stored bean and lets
                                    // UpdateYSshopingcsr compare ids.
                                    numbs.setShipingid(mdata.getId());

                                    UpdateYSshopingcsr(numbs);
                                } else {
                                    AddShopingcar(mdata.getId());
                                }

                            }
                        });
                    }
                }));

        // Only spot mode loads the server cart, because presale quantities live in the local list.
        if (!TextUtils.isEmpty(goodsid)) {
            getGoodsdetail();
            if (type <= 0) {
                getShopingCarList();
            }
        }

        // Presale mode has no server cart, so the summary bar is hidden and the bottom button
        // starts an order instead.
        if (type > 0) {
            rl_shopingcar.setVisibility(View.GONE);
            text_pay.setText("创建订单");
        } else {
            rl_shopingcar.setVisibility(View.VISIBLE);
            text_pay.setText("去购物车");
        }

    }

    /**
     * Returns the first server-cart entry whose goods id equals this page's goodsid and whose
     * norms name equals the row's, so matching is by name rather than by norm id; null when
     * nothing matches.
     */
    private ShopingCarBean getShopingcarsCount(GoodsDetailBean.NormsBean data) {
        if (shopingCarBeans.size() > 0) {
            for (ShopingCarBean carBean : shopingCarBeans) {
                if (carBean.getGoodsId().equals(goodsid) && carBean.getNormsName().
                        equals(data.getNormsName())) {
                    return carBean;
                }
            }
        }
        return null;
    }

    /**
     * Settings applied later override earlier ones: zoom support ends up off and the cache mode
     * ends up at no-cache, even though both are set differently above them.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//设置支持缩放

        settings.setJavaScriptEnabled(true);//是否允许执行js
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * 设置轮播图片
     */
    public void setBanner(List<GoodsDetailBean.GoodsImg> imagelist) {
        // Keeps the list and gives it to the carousel; each page is built by a new
        // ImageViewHolder, with centred indicator dots drawn from the two mipmap images.
        this.imagelist=imagelist;
        banner.setPages(
                new CBViewHolderCreator<ImageViewHolder>() {
                    @Override
                    public ImageViewHolder createHolder() {
                        return new ImageViewHolder();
                    }

                }, imagelist)
                //设置指示器图片
                .setPageIndicator(new int[]{R.mipmap.image_position_uchoice, R.mipmap.image_position_choice})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置指示器是否可见
                .setPointViewVisible(true)
        ;
    }

    @Override
    public void onResume() {
        // Auto-turning runs every 3000 ms only while the screen is visible; onPause stops it.
        super.onResume();
        // 开始自动翻页
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        banner.stopTurning();
    }

    /**
     * Back arrow closes the screen.
     */
    @OnClick(R.id.image_back)
    public void returnbackactiviy() {
        finish();
    }

    @OnClick({R.id.image_shouc, R.id.image_share})
    public void onClickTop(View view) {
        switch (view.getId()) {

            case R.id.image_shouc:
                // Sends the opposite of the current collected state; the flag and icon change only
                // after the server accepts it, in CollectGoods. The click does nothing before the
                // detail loads or while the flag is null.
                if (mdata!=null&&mdata.isIsCollect()!=null) {
                    CollectGoods(goodsid, !mdata.isIsCollect());
                }

                break;
            case R.id.image_share:


                // The click handler is passed in only when the dialog is first built, so every
                // later share reuses the same handler and reads mdata at click time.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UMImage thumb =null;
                            // Uses the first goods image as the thumbnail when it has a URL,
                            // otherwise (also before the detail has loaded) the app logo.
                            if (mdata != null && mdata.getImgs() != null && mdata.getImgs().size() > 0 && !TextUtils.isEmpty(mdata.getImgs().get(0).getGoodsImg())) {
                                 thumb = new UMImage(mContext, mdata.getImgs().get(0).getGoodsImg());
                            }else {
                                 thumb = new UMImage(mContext, R.mipmap.image_logo);
                            }

                            // The same web card (fixed page, fixed title, goods-image or logo
                            // thumbnail, goods name as description) is sent to either share
                            // target.
                            UMWeb web = new UMWeb("https://www.baidu.com/");
                            web.setTitle("冻鲜在线");//标题
                            web.setThumb(thumb);  //缩略图
                            web.setDescription(tv_goodsname.getText().toString());//描述
                            // Branches on the id of the tapped dialog item: two share targets, and
                            // a cancel item that only closes the dialog.
                            switch (v.getId()) {
                                case R.id.lin_wechart:

                                    new ShareAction(GoodsDetailActivity.this)
                                            .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();

                                    break;
                                case R.id.lin_pyq:
                                    new ShareAction(GoodsDetailActivity.this)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                                case R.id.lin_quxiao:
                                    shareDialog.dismiss();

                                    break;
                            }
                        }
                    });

                }
                shareDialog.show();
                break;
        }
    }

    /**
     * Every share outcome except start closes the dialog; only an error also shows a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");

            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareDialog.dismiss();

        }
    };

    /**
     * Handles the cart icon, the cart bar and the bottom button.
     */
    @OnClick({R.id.image_shoppingcar, R.id.text_pay, R.id.image_shoppcar_1,R.id.lin_gotoshopingcar})
    public void OnClikBottom(View view) {
        switch (view.getId()) {

            case R.id.image_shoppingcar:  //跳转购物车
            case R.id.lin_gotoshopingcar: //跳转购物车
                // Spot mode only: posts MainUpdateViewPagerEvent(2), closes any open
                // GoodsListActivity and HomeFindActivity, then finishes this screen. In presale
                // mode these taps do nothing.
                if (type <= 0) {
                    EventBus.getDefault().post(new MainUpdateViewPagerEvent(2));
                    ActivityUtils.finishActivity(GoodsListActivity.class);
                    ActivityUtils.finishActivity(HomeFindActivity.class);
                    finish();
                }

                break;
            case R.id.text_pay:  //去购物车或创建预售订单
                if (type <= 0) {
                    EventBus.getDefault().post(new MainUpdateViewPagerEvent(2));
                    // Unlike the cart icon, this path also posts UpdateShopingCarEvent so cart
                    // listeners reload.
                    EventBus.getDefault().post(new UpdateShopingCarEvent());
                    ActivityUtils.finishActivity(GoodsListActivity.class);
                    ActivityUtils.finishActivity(HomeFindActivity.class);
                    finish();
                } else {
                    // Relies on getYsPrice writing exactly "0.00" when no norm has a positive
                    // count, so an order cannot start from an empty presale cart.
                    if ("0.00".equals(tv_parice.getText().toString())) {
                        ToastUtils.showShort("请选择商品数量");
                        return;
                    }
                    // Starts the order screen with the latest quote held in yusPrice.
                    CreatYSOrderActivity.startactivity(mContext, yusPrice);
                }

                break;
        }
    }


    /**
     * 获取商品详情
     */
    private void getGoodsdetail() {
        //在这里串通线程
        showLoadingDialog();
        // Presale and spot modes use different detail endpoints, but both yield a GoodsDetailBean
        // and share the callback below.
        Observable observable = null;
        if (type > 0) {
            observable = ApiUtils.getApi().getGoodsdetail2(goodsid)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    }).subscribeOn(AndroidSchedulers.mainThread());
        } else {
            observable = ApiUtils.getApi().getGoodsdetail(goodsid)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    }).subscribeOn(AndroidSchedulers.mainThread());
        }
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<GoodsDetailBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<GoodsDetailBean> data) {
                        // The loading dialog shown above is closed on both success and error.
                        dismissLoadingDialog();
                        // A response without data leaves the page as the layout drew it.
                        if (data != null && data.getData() != null) {
                            mdata = data.getData();
                            setData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Fills each part only when its data is present, so a missing name, image list, norms list or
     * description leaves that view unchanged; a null collected flag shows the grey icon.
     */
    private void setData() {
        if (!TextUtils.isEmpty(mdata.getGoodsName())) {
            tv_goodsname.setText(mdata.getGoodsName());
        }

        if (mdata.getImgs() != null && mdata.getImgs().size() > 0) {
            setBanner(mdata.getImgs());
        }

        if (mdata.getNorms() != null && mdata.getNorms().size() > 0) {
            // Clears and refills in place so the adapter, which was given this list, sees the new
            // norms.
            list_norms.clear();
            list_norms.addAll(mdata.getNorms());
            recyclerview_type.getAdapter().notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(mdata.getDetails())) {
            // The description is loaded as HTML with no base URL, after passing through
            // getNewData.
            mWebView.loadDataWithBaseURL(null, getNewData(mdata.getDetails()), "text/html", "UTF-8", null);
        }


        if (mdata.isIsCollect()!=null&&mdata.isIsCollect()) {
            mImageCollection.setImageResource(R.mipmap.image_shoucang_red);
        } else {
            mImageCollection.setImageResource(R.mipmap.image_goodsdetail_shoucanghui);
        }

    }

    /**
     * 获取购物车数据
     */
    private void getShopingCarList() {
        // Fires the summary request and the full list request together; their callbacks can arrive
        // in either order, and both can set the bar's visibility and the price.
        getShopingcarDetail();
        // Requests page 1 with a page size of 100000 so a single page can hold the whole cart.
        Observable observable = ApiUtils.getApi().getShopingcarlist(1, 100000)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<List<ShopingCarBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<ShopingCarBean>> data) {

                        // Clearing first drops entries that the server no longer has; an empty
                        // result hides the bar and shows a zero total.
                        shopingCarBeans.clear();
                        if (data.getData() != null && data.getData().size() > 0) {
                            rl_shopingcar.setVisibility(View.VISIBLE);
                            shopingCarBeans.addAll(data.getData());
                        } else {
                            rl_shopingcar.setVisibility(View.GONE);
                            tv_parice.setText("0.00");

                        }
                        // Tells other cart listeners that the cart changed, then re-binds rows so
                        // their counts come from the new list.
                        EventBus.getDefault().post(new UpdateShopingCarEvent());


                        recyclerview_type.getAdapter().notifyDataSetChanged();


                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed list request hides the bar but keeps the previous entries in
                        // shopingCarBeans.
                        rl_shopingcar.setVisibility(View.GONE);
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Loads the cart totals: a positive item count shows the count and total price, otherwise the
     * bar is hidden with a zero total. This callback never makes the bar visible; only the list
     * callback does that.
     */
    private void getShopingcarDetail() {

        //在这里串通线程
        Observable observable = ApiUtils.getApi().getShopingDetail()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<ShopingCarDetail>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<ShopingCarDetail> data) {

                        if (data.getData() != null) {
                            if (data.getData().getNumber() > 0) {
                                tv_shopingcarcont.setText(data.getData().getNumber() + "");
                                tv_parice.setText(data.getData().getTotalPrice() + "");

                            } else {
                                rl_shopingcar.setVisibility(View.GONE);
                                tv_parice.setText("0.00");

                            }

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rl_shopingcar.setVisibility(View.GONE);
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);

    }


    /**
     * Sends the norm id to the remove endpoint and reloads the cart list and summary on success;
     * no loading dialog is shown.
     */
    private void removerShopingcar(String normsId) {
        //在这里串通线程
        HashMap<String, Object> params = new HashMap<>();
        params.put("normsId", normsId);
        Observable observable = ApiUtils.getApi().removeshopncar(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        getShopingCarList();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Sets the quantity for one cart entry, keyed by the cart entry id, then reloads the cart list
     * and summary.
     */
    private void UpdateShopingcar(String cartId, int number) {
        //在这里串通线程
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", cartId);
        params.put("number", number);
        Observable observable = ApiUtils.getApi().UpdateShopingcarCount(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        getShopingCarList();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends the wanted collected state for the goods id; on success it stores that state in the
     * detail, redraws the icon and posts ColooectinEvent so other screens can refresh.
     */
    private void CollectGoods(String id, boolean isadd) {
        //在这里串通线程
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().collectgoods(isadd, id)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        dismissLoadingDialog();
                        // mdata cannot be null here, because the collect click only runs after the
                        // detail has loaded.
                        mdata.setIsCollect(isadd);
                        if (mdata.isIsCollect()!=null&&mdata.isIsCollect()) {
                            mImageCollection.setImageResource(R.mipmap.image_shoucang_red);
                        } else {
                            mImageCollection.setImageResource(R.mipmap.image_goodsdetail_shoucanghui);
                        }
                        EventBus.getDefault().post(new ColooectinEvent());

                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }


    /**
     * 添加商品到购物车
     */
    private void AddShopingcar(String normsId) {
        // Adds one unit of the norm by its id, with a loading dialog, then reloads the cart list
        // and summary.
        showLoadingDialog();
        //在这里串通线程
        HashMap<String, Object> params = new HashMap<>();
        params.put("normsId", normsId);
        Observable observable = ApiUtils.getApi().addGoodstoshopingcar(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        dismissLoadingDialog();

                        getShopingCarList();

                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取预售购物车
     */
    private YuSshopingcarBean getshipingdtta(String shippid) {
        // Linear search by norm id. When nothing is found it returns a new bean that is not yet in
        // the list; it is stored only once UpdateYSshopingcsr is called with it.
        for (int i = 0; i < list_yusshoping.size(); i++) {
            if (list_yusshoping.get(i).getShipingid().equals(shippid)) {
                return list_yusshoping.get(i);
            }
        }
        return new YuSshopingcarBean();
    }

    /**
     * 自定义预售购物车
     */
    private void UpdateYSshopingcsr(YuSshopingcarBean carBe) {
        // Removes every entry with the same id, walking backwards so that removals do not shift
        // indices still to be checked, then appends the bean, so each id is held at most once.
        // Example: [A:2, B:1] updated with A:3 becomes [B:1, A:3]; order does not matter because
        // rows look up by id.
        if (carBe != null) {
            for (int i = list_yusshoping.size() - 1; i >= 0; i--) {
                if (carBe.getShipingid().equals(list_yusshoping.get(i).getShipingid())) {
                    list_yusshoping.remove(i);
                }
            }
        }
        list_yusshoping.add(carBe);
        recyclerview_type.getAdapter().notifyDataSetChanged();
        // Re-binding first shows the new count at once; the price text follows when the quote
        // arrives.
        getYsPrice();
    }

    /**
     * 设置预售购物车的价格
     */
    private void getYsPrice() {
        // Each call takes a new number, and only the response whose number is still the latest is
        // shown. Example: calls 1 and 2 are pending and response 1 arrives last; since 1 is no
        // longer current it is ignored.
        final int request = ++yusPriceRequests;

        // Builds one map per norm with a positive count, so entries that were lowered to zero are
        // left out of the quote.
        List<HashMap<String, Object>> lisy = new ArrayList<>();
        for (int i = 0; i < list_yusshoping.size(); i++) {
            if(list_yusshoping.get(i).getNum()>0){
                HashMap<String, Object> params = new HashMap<>();
                params.put("normsId", list_yusshoping.get(i).getShipingid());
                params.put("number", list_yusshoping.get(i).getNum());

                lisy.add(params);
            }
        }
        // With no positive counts it clears the quote and shows "0.00" without a request. The
        // counter has already moved on, so any quote still pending is ignored.
        if (lisy.size() == 0) {
            yusPrice = null;
            tv_parice.setText("0.00");
            return;
        }
        //在这里串通线程
        Observable observable = ApiUtils.getApi().getYusOrder(lisy)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable

                , new ProgressSubscriber<YuShouOrderBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<YuShouOrderBean> data) {

                        // A quote is shown only when it has data and belongs to the latest
                        // request; the price label shows its handsel amount.
                        if (data.getData() != null && request == yusPriceRequests) {
                            yusPrice = data.getData();
                            tv_parice.setText(yusPrice.getHandsel() + "");

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }


    /**
     * Opens the page in spot mode, since the type extra is absent and initData falls back to -1.
     */
    public static void startactivity(Context context, String goodsid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intent_data", goodsid);
        context.startActivity(intent);
    }

    /**
     * Passes the mode too; any type above zero opens presale mode.
     */
    public static void startactivity(Context context, String goodsid, int type) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intent_data", goodsid);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }


    /**
     * Carousel page holder: createView inflates one page view, and UpdateUI finds the image in
     * that view and loads the URL through GlideUntils. An empty URL leaves the image as it was.
     */
    public class ImageViewHolder implements Holder<GoodsDetailBean.GoodsImg> {
        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent view; the carousel attaches the returned view itself.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.banner_goodsdetail, null);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, final GoodsDetailBean.GoodsImg data) {
            imageView = mhandeview.findViewById(R.id.image_banner);
            if (!TextUtils.isEmpty(data.getGoodsImg())) {
                GlideUntils.loadImage(mContext, data.getGoodsImg(), imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
