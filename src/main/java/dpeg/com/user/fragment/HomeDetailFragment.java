/*
 * Builds the home tab: a banner carousel, a five-column category grid, two server-supplied images
 * and four goods sections stacked inside lin_data, each section backed by its own list and
 * adapter. initData wires the views, registers with EventBus and fetches categories, banner and
 * images, while the goods lists are filled by getGoodListData only when an UpdateDictEvent or
 * UpdatePathEvent arrives. Every network call follows one shape: an ApiUtils observable passed
 * through RxHelper's transformer and subscribed through HttpUtil with a ProgressSubscriber whose
 * _onNext updates fields and adapters and whose _onError shows a toast. Cart and favourite actions
 * in the new-goods section patch the matching GoodSbBean in listdata_newdata only after the server
 * reports success. EventBus registration lasts from initData to onDestroy, and the banner turns
 * only between onResume and onPause.
 */
package dpeg.com.user.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import dpeg.com.user.R;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.activity.GoodsListActivity;
import dpeg.com.user.activity.JoinUsActiviy;
import dpeg.com.user.adpater.HomeClassAdpater;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.DictBean;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.HomeBannerBean;
import dpeg.com.user.bean.HomeClassBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ColooectinEvent;
import dpeg.com.user.event.HomeCLickClassEvent;
import dpeg.com.user.event.ScrollEvent;
import dpeg.com.user.event.UpdateDictEvent;
import dpeg.com.user.event.UpdatePathEvent;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;
import dpeg.com.user.until.LoadingDialogUtils;
import dpeg.com.user.view.HomedetaillistView;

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
 * mContext and lifecycleSubject, used throughout, are inherited from BaseFragment; initView
 * supplies the layout and initData does the setup.
 */
public class HomeDetailFragment extends BaseFragment {
    /**
     * An ImageView: gotojoinus handles its clicks and getHomeImagenew loads its picture.
     */
    @BindView(R.id.tv_joinus)
    ImageView tv_joinus;
    /**
     * Filled by setBanner; turning starts in onResume with startTurning(3000) and stops in
     * onPause.
     */
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    /**
     * initevent forwards each scroll offset of this view as a ScrollEvent.
     */
    @BindView(R.id.srollview)
    NestedScrollView srollview;
    @BindView(R.id.recyclerview_class)
    RecyclerView recyclerview_class;
    /**
     * Container for the four HomedetaillistView sections added in initData.
     */
    @BindView(R.id.lin_data)
    LinearLayout lin_data;
    /**
     * Filled by getHomeImage when the server returns a non-null image string.
     */
    @BindView(R.id.image_home)
    ImageView image_home;

    /**
     * calssadpater and list_data share one list: getClassData refills list_data and then notifies
     * the adapter, and category clicks read list_data by position.
     */
    private HomeClassAdpater calssadpater;
    private List<HomeClassBean> list_data = new ArrayList<>();

    /**
     * Backing lists for the goods sections, keyed by the label passed to getGoodListData: 1 for
     * listdata_chuxiao, 2 for listdata_tuijian, 3 for listdata_yushou and 0 for listdata_newdata.
     * They are cleared and refilled in place, never reassigned, and each refill is followed by
     * notifyDataSetChanged on the matching adapter.
     */
    private List<GoodSbBean> listdata_chuxiao = new ArrayList<>();
    private List<GoodSbBean> listdata_tuijian = new ArrayList<>();
    private List<GoodSbBean> listdata_yushou = new ArrayList<>();
    private List<GoodSbBean> listdata_newdata = new ArrayList<>();

    /**
     * Built once in initData, each handed to exactly one HomedetaillistView section.
     */
    private RecyclerViewListAdpater adpater_chuxiao = null;
    private RecyclerViewListAdpater adpater_tujian = null;
    private RecyclerViewListAdpater adpater_yushou = null;
    private RecyclerViewListAdpater adpater_newdata = null;
    private DictBean dictBean;
    /**
     * Created lazily on the first CollectGoods call and reused after that; it stays on screen
     * until the favourite request succeeds or fails.
     */
    private Dialog mLoadingDialog;

    @Override
    public View initView(Context context) {
        // Inflating with a null parent means the root's layout_* attributes are not applied until
        // a container attaches the view.
        return LayoutInflater.from(context).inflate(R.layout.fragment_homedetail, null);
    }

    @Override
    protected void initData() {
        // Order matters here: EventBus registration comes first so refresh events reach
        // upddateDiact and updatepath, adapters are created before the sections that display them,
        // and initevent runs after calssadpater exists because it sets that adapter's click
        // listener.
        super.initData();
        EventBus.getDefault().register(this);
        calssadpater = new HomeClassAdpater(mContext, list_data);
        // Categories are laid out five per row.
        recyclerview_class.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerview_class.setItemAnimator(new DefaultItemAnimator());
        recyclerview_class.setAdapter(calssadpater);

        // Section for label 1. Tapping a card opens goods detail by id, and the cart icon calls
        // AddShopingcar(String), which sends only the normsId and shows a toast on success without
        // changing any count shown in the list.
        adpater_chuxiao = new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_recommend)
                .setListData(listdata_chuxiao)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object data, int Position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goods = holder.getItemView(R.id.tv_goods);
                        TextView tv_specialprice = holder.getItemView(R.id.tv_specialprice);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        // Items that are null or not a GoodSbBean leave the recycled row as it
                        // was.
                        if (data != null && data instanceof GoodSbBean) {
                            final GoodSbBean mdata = (GoodSbBean) data;
                            if (!TextUtils.isEmpty(mdata.getNormsImg()))
                                GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                            // The title is the goods name, replaced by name plus norms name joined
                            // with no separator when the norms name is present; e.g. "Tea" and
                            // "500g" give "Tea500g". With an empty goods name the title is not set
                            // at all.
                            if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                                tv_goods.setText(mdata.getGoodsName());
                                if (!TextUtils.isEmpty(mdata.getNormsName()))
                                    tv_goods.setText("" + mdata.getGoodsName() + mdata.getNormsName());
                            }
                            if (mdata.getPrice() != null) {
                                tv_price.setText("¥" + mdata.getPrice());
                            }
                            // With a special price, tv_specialprice shows it and tv_price shows
                            // the normal price with a ¥ prefix; e.g. price 10, special 8 gives "8"
                            // and "¥10". With no special price the normal price moves into
                            // tv_specialprice as "10" and tv_price is hidden.
                            if (mdata.getSpecialPrice() != null) {
                                tv_specialprice.setText(mdata.getSpecialPrice() + "");
                            } else {
                                if (mdata.getPrice() != null) {
                                    tv_specialprice.setText(mdata.getPrice() + "");
                                    tv_price.setVisibility(View.GONE);
                                }
                            }
                            holder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    GoodsDetailActivity.startactivity(mContext, mdata.getId());
                                }
                            });
                            holder.getItemView(R.id.image_addshoppingcar).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AddShopingcar(mdata.getNormsId());
                                }
                            });
                        }
                    }
                });

        // Section for label 2, with the same row binding and click behaviour as the label 1
        // section.
        adpater_tujian = new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_recommend)
                .setListData(listdata_tuijian)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object data, int Position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goods = holder.getItemView(R.id.tv_goods);
                        TextView tv_specialprice = holder.getItemView(R.id.tv_specialprice);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        if (data != null && data instanceof GoodSbBean) {
                            final GoodSbBean mdata = (GoodSbBean) data;
                            if (!TextUtils.isEmpty(mdata.getNormsImg()))
                                GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                            if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                                tv_goods.setText(mdata.getGoodsName());
                                if (!TextUtils.isEmpty(mdata.getNormsName()))
                                    tv_goods.setText("" + mdata.getGoodsName() + mdata.getNormsName());
                            }
                            if (mdata.getPrice() != null) {
                                tv_price.setText("¥" + mdata.getPrice());
                            }
                            if (mdata.getSpecialPrice() != null) {
                                tv_specialprice.setText(mdata.getSpecialPrice() + "");
                            } else {
                                if (mdata.getPrice() != null) {
                                    tv_specialprice.setText(mdata.getPrice() + "");
                                    tv_price.setVisibility(View.GONE);
                                }
                            }
                            holder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId());
                                }
                            });
                            holder.getItemView(R.id.image_addshoppingcar).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AddShopingcar(mdata.getNormsId());

                                }
                            });
                        }
                    }
                });

        // Section for label 3. Text binding matches the sections above, but both the card and the
        // cart icon open GoodsDetailActivity with the extra argument 2 instead of adding to the
        // cart.
        adpater_yushou = new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_recommend)
                .setListData(listdata_yushou)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object data, int Position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goods = holder.getItemView(R.id.tv_goods);
                        TextView tv_specialprice = holder.getItemView(R.id.tv_specialprice);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        if (data != null && data instanceof GoodSbBean) {
                            final GoodSbBean mdata = (GoodSbBean) data;
                            if (!TextUtils.isEmpty(mdata.getNormsImg()))
                                GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                            if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                                tv_goods.setText(mdata.getGoodsName());
                                if (!TextUtils.isEmpty(mdata.getNormsName()))
                                    tv_goods.setText("" + mdata.getGoodsName() + mdata.getNormsName());
                            }
                            if (mdata.getPrice() != null) {
                                tv_price.setText("¥" + mdata.getPrice());
                            }
                            if (mdata.getSpecialPrice() != null) {
                                tv_specialprice.setText(mdata.getSpecialPrice() + "");
                            } else {
                                if (mdata.getPrice() != null) {
                                    tv_specialprice.setText(mdata.getPrice() + "");
                                    tv_price.setVisibility(View.GONE);
                                }
                            }
                            holder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                }
                            });
                            holder.getItemView(R.id.image_addshoppingcar).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                }
                            });
                        }
                    }
                });

        // Section for label 0, using the item_goodlist row with favourite, plus and minus
        // controls. Its favourite state and quantity are updated locally by CollectGoods,
        // AddShopingcar(GoodSbBean) and removerShopingcar once the server succeeds.
        adpater_newdata = new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_goodlist)
                .setListData(listdata_newdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object data, int Position) {
                        ImageView image_goods = holder.getItemView(R.id.image_goods);
                        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
                        TextView tv_label = holder.getItemView(R.id.tv_label);
                        TextView tv_price = holder.getItemView(R.id.tv_price);
                        ImageView image_shouc = holder.getItemView(R.id.image_shouc);
                        ImageView tv_jian = holder.getItemView(R.id.tv_jian);

                        TextView tv_textnum = holder.getItemView(R.id.tv_textnum);

                        LinearLayout lin_addcar = holder.getItemView(R.id.lin_addcar);
                        // Reads the bean from listdata_newdata by position instead of using the
                        // data argument, so the row shows the entry those local updates put back
                        // in the list.
                        final GoodSbBean mdata = listdata_newdata.get(Position);
                        if (!TextUtils.isEmpty(mdata.getNormsImg()))
                            GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                        if (!TextUtils.isEmpty(mdata.getGoodsName()))
                            tv_goodsname.setText(mdata.getGoodsName());
                        if (!TextUtils.isEmpty(mdata.getNormsName()))
                            tv_label.setText(mdata.getNormsName());
                        // Special price takes precedence; otherwise the normal price is shown,
                        // without the ¥ prefix used in the other sections; e.g. special null and
                        // price 12 shows "12".
                        if (mdata.getSpecialPrice() != null) {
                            tv_price.setText(mdata.getSpecialPrice() + "");
                        } else {
                            tv_price.setText(mdata.getPrice() + "");
                        }
                        // A null collect flag counts as not collected and shows the uncollected
                        // icon.
                        if (mdata.getCollect() != null && mdata.getCollect()) {
                            image_shouc.setImageResource(R.mipmap.shoucang);
                        } else {
                            image_shouc.setImageResource(R.mipmap.image_colltiongoods);

                        }
                        // The minus button and count appear only for a positive number; e.g.
                        // number 2 shows "2", and number 0 hides both views.
                        if (mdata.getNumber() > 0) {
                            tv_jian.setVisibility(View.VISIBLE);
                            tv_textnum.setVisibility(View.VISIBLE);
                            tv_textnum.setText("" + mdata.getNumber());
                        } else {
                            tv_jian.setVisibility(View.GONE);
                            tv_textnum.setVisibility(View.GONE);
                        }
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Any label containing the character 3 is routed to the detail
                                // screen with argument 2, the same call the label 3 section makes;
                                // other items open the plain detail screen.
                                if (mdata.getLabel().indexOf("3") >= 0) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                } else {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId());
                                }
                            }
                        });
                        // Always asks the server for the opposite state: a true flag sends false,
                        // and a false or null flag sends true.
                        image_shouc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mdata.getCollect() != null && mdata.getCollect()) {
                                    CollectGoods(mdata.getId(), !mdata.getCollect());
                                } else {
                                    CollectGoods(mdata.getId(), true);
                                }
                            }
                        });
                        // Plus button: label-3 items open the detail screen, others are added to
                        // the cart and have their count raised on success.
                        holder.getItemView(R.id.tv_jia).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mdata.getLabel().indexOf("3") >= 0) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                } else {
                                    AddShopingcar(mdata);
                                }

                            }
                        });
                        // Minus button: label-3 items open the detail screen, others are removed
                        // from the cart and have their count lowered on success.
                        holder.getItemView(R.id.tv_jian).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mdata.getLabel().indexOf("3") >= 0) {
                                    GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                                } else {
                                    removerShopingcar(mdata);
                                }

                            }
                        });
                    }
                });
        // Sections are stacked in the order 1, 2, 3, 0. Each header click opens GoodsListActivity
        // with the same label, as a string, that getGoodListData uses to fill that section.
        lin_data.addView(new HomedetaillistView(mContext, adpater_chuxiao, getHorizontalLayoutManger(), "最近降价", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startacivity(mContext, "1");
            }
        }));
        lin_data.addView(new HomedetaillistView(mContext, adpater_tujian, getHorizontalLayoutManger(), "为您推荐", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startacivity(mContext, "2");
            }
        }));
        lin_data.addView(new HomedetaillistView(mContext, adpater_yushou, getHorizontalLayoutManger(), "预售专区", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startacivity(mContext, "3");
            }
        }));
        // Only the label 0 section scrolls vertically; the other three each receive a fresh
        // horizontal manager.
        lin_data.addView(new HomedetaillistView(mContext, adpater_newdata, new LinearLayoutManager(mContext), "新发商品", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startacivity(mContext, "0");
            }
        }));
        // Initial loads run in parallel, and their responses may arrive in any order. The four
        // goods lists are not requested here; they wait for UpdateDictEvent or UpdatePathEvent.
        initevent();
        getClassData();
        getHommerBanner();
        getHomeImage();
        getHomeImagenew();
    }

    /**
     * Turns view callbacks into EventBus posts so that components outside this fragment can react
     * to them.
     */
    private void initevent() {
        srollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Posted on every scroll change with the current vertical offset; nothing here
                // limits how often.
                EventBus.getDefault().post(new ScrollEvent(scrollY));
            }
        });
        calssadpater.setOnListClisklister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // Sends the clicked HomeClassBean itself, looked up in the list shared with
                // calssadpater.
                EventBus.getDefault().post(new HomeCLickClassEvent(list_data.get(position)));

            }
        });
    }

    /**
     * Returns a new instance on each call because one LayoutManager cannot be attached to more
     * than one RecyclerView, and three sections need one each.
     */
    private RecyclerView.LayoutManager getHorizontalLayoutManger() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return mLinearLayoutManager;
    }

    @OnClick(R.id.tv_joinus)
    public void gotojoinus() {
        JoinUsActiviy.startactivity(mContext);
    }

    /**
     * Replaces the banner pages with the given list, with one ImageViewHolder per page, a centred
     * page indicator and visible dots. Called only with a non-empty list.
     */
    private void setBanner(List<HomeBannerBean> list) {
        banner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, list)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

                .setPointViewVisible(true);
    }

    /**
     * Inner, non-static holder so the click handler can use the fragment's mContext and
     * startActivity.
     */
    public class ImageViewHolder implements
            com.bigkoo.convenientbanner.holder.Holder<HomeBannerBean> {
        private View layout = null;
        ImageView image_view;

        @Override
        public View createView(Context context) {
            // Keeps the ImageView reference so UpdateUI can bind into it each time the page is
            // reused.
            layout = LayoutInflater.from(context).inflate(R.layout.banner_home, null);
            image_view = layout.findViewById(R.id.image_view);
            return layout;
        }

        @Override
        public void UpdateUI(Context context, final int position, final HomeBannerBean mdata) {
            // Skips binding when the image string holds only digits or when createView has not set
            // image_view yet; such a page keeps no click handler from this call.
            if (TextUtils.isDigitsOnly(mdata.getImg()) || image_view == null) {
                return;
            }

            GlideUntils.loadImage(context, mdata.getImg(), image_view);
            image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // type 0 opens the url in a browser, otherwise the url holds a goods id
                    if (mdata.getType() == 0) {
                        if (!TextUtils.isEmpty(mdata.getUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mdata.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            // Empty URL: the click does nothing but log the banner bean as JSON.
                            Log.e("Message", new Gson().toJson(mdata));
                        }
                    } else {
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

    /**
     * Loads the banner list. A null or empty response leaves the current pages as they are, and
     * failures only show a toast.
     */
    private void getHommerBanner() {
        Observable ob = ApiUtils.getApi().gethomeBanner().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<List<HomeBannerBean>> statuscode) {
                        if (statuscode.getData() != null && statuscode.getData().size() > 0) {
                            setBanner(statuscode.getData());
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning is restarted on every resume to pair with stopTurning in onPause.
        banner.startTurning(3000);
    }

    /**
     * Fetches the category grid, passing 10 to getclass1 as the only argument.
     */
    private void getClassData() {
        Observable ob = ApiUtils.getApi().getclass1(10).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeClassBean>>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<List<HomeClassBean>> statuscode) {
                        // Clears before checking the response, so an empty or null result leaves
                        // the grid empty instead of keeping old categories; notify runs in every
                        // case.
                        list_data.clear();
                        if (statuscode.getData() != null && statuscode.getData().size() > 0) {
                            list_data.addAll(statuscode.getData());
                        }
                        calssadpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Runs on the main thread and refreshes all four goods sections; the four requests are
     * independent and may finish in any order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upddateDiact(UpdateDictEvent event) {
        getGoodListData(1);
        getGoodListData(2);
        getGoodListData(3);

        getGoodListData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatepath(UpdatePathEvent event) {
        getGoodListData(1);
        getGoodListData(2);
        getGoodListData(3);
        getGoodListData(0);
        getClassData();
        getHommerBanner();
    }

    /**
     * Always requests page 1 with Contans.pagesize items, so each section shows at most one page.
     * On success the label selects which list and adapter are replaced.
     */
    private void getGoodListData(final int label) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", Contans.pagesize);
//        label:0=获取新商品
//        1=获取打折商品
//        2=获取推荐商品
//        3=获取预售商品  为空获取新品
        if (label != 0) map.put("label", label);
        Observable ob = ApiUtils.getApi().getGoodslist(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodSbBean>>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<List<GoodSbBean>> statuscode) {
                        // A null data field keeps the previous contents; a label other than 0 to 3
                        // matches no case and changes nothing.
                        if (statuscode.getData() != null) {
                            switch (label) {
                                case 0:
                                    listdata_newdata.clear();
                                    listdata_newdata.addAll(statuscode.getData());
                                    if (adpater_newdata != null)
                                        adpater_newdata.notifyDataSetChanged();
                                    break;
                                case 1:
                                    listdata_chuxiao.clear();
                                    listdata_chuxiao.addAll(statuscode.getData());
                                    if (adpater_chuxiao != null)
                                        adpater_chuxiao.notifyDataSetChanged();
                                    break;
                                case 2:
                                    listdata_tuijian.clear();
                                    listdata_tuijian.addAll(statuscode.getData());
                                    if (adpater_tujian != null)
                                        adpater_tujian.notifyDataSetChanged();
                                    break;
                                case 3:
                                    listdata_yushou.clear();
                                    listdata_yushou.addAll(statuscode.getData());
                                    if (adpater_yushou != null)
                                        adpater_yushou.notifyDataSetChanged();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Adds one item to the cart by normsId and only shows a success toast; it leaves local
     * quantities unchanged.
     */
    private void AddShopingcar(String normsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", normsId);
        Observable ob = ApiUtils.getApi().addGoodstoshopingcar(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<Object> data) {

                        ToastUtils.showShort("添加成功");
                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Sets the favourite flag for goods id ids to type. The loading dialog stays up until the
     * request finishes either way, and on success every listdata_newdata entry with that id gets
     * the new flag before the list is redrawn.
     */
    private void CollectGoods(final String ids, final boolean type) {
        // Reuses one dialog and shows it only if it is not already showing, so repeated taps do
        // not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        }
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
        Observable ob = ApiUtils.getApi().collectgoods(type, ids).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        LoadingDialogUtils.closeDialog(mLoadingDialog);
                        // Walks from the end so removing and reinserting at position never shifts
                        // an index still to be visited; duplicate ids are all updated.
                        for (int position = listdata_newdata.size() - 1; position >= 0; position--) {
                            if (listdata_newdata.get(position).getId().equals(ids)) {
                                GoodSbBean mdata_new = listdata_newdata.get(position);
                                mdata_new.setCollect(type);
                                listdata_newdata.remove(position);
                                listdata_newdata.add(position, mdata_new);
                            }
                        }
                        adpater_newdata.notifyDataSetChanged();
                        // Tells other screens that favourites changed; it carries no data, so
                        // receivers must reload what they need.
                        EventBus.getDefault().post(new ColooectinEvent());
                    }

                    @Override
                    protected void _onError(String message) {
                        LoadingDialogUtils.closeDialog(mLoadingDialog);
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Adds the item's normsId to the cart and, on a non-null response, raises its local count by
     * one; e.g. number 2 becomes 3 and the row shows "3" with the minus button visible.
     */
    private void AddShopingcar(final GoodSbBean mdata) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", mdata.getNormsId());
        Observable ob = ApiUtils.getApi().addGoodstoshopingcar(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        if (data != null) {
                            mdata.setNumber(mdata.getNumber() + 1);
                            // Puts the updated bean back at each position whose id matches; like
                            // CollectGoods, it walks backwards so indices stay valid.
                            for (int position = listdata_newdata.size() - 1; position >= 0; position--) {
                                if (listdata_newdata.get(position).getId().equals(mdata.getId())) {
                                    listdata_newdata.remove(position);
                                    listdata_newdata.add(position, mdata);
                                }
                            }
                            adpater_newdata.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Removes one unit from the cart by normsId and, on success, lowers the local count by one;
     * e.g. number 1 becomes 0 and the rebinding hides the minus button and count.
     */
    private void removerShopingcar(final GoodSbBean mdata) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", mdata.getNormsId());
        Observable ob = ApiUtils.getApi().removeshopncar(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        // The count is lowered without any check for zero or below.
                        mdata.setNumber(mdata.getNumber() - 1);
                        for (int position = listdata_newdata.size() - 1; position >= 0; position--) {
                            if (listdata_newdata.get(position).getId().equals(mdata.getId())) {
                                listdata_newdata.remove(position);
                                listdata_newdata.add(position, mdata);
                            }
                        }
                        adpater_newdata.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Loads the home image into image_home; a null data string leaves the view unchanged.
     */
    private void getHomeImage() {
        Observable ob = ApiUtils.getApi().getHomeImage().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<String> data) {
                        if (data.getData() != null) {
                            GlideUntils.loadImage(mContext, data.getData(), image_home);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Loads the image for tv_joinus from a separate endpoint; a null data string leaves the view
     * unchanged.
     */
    private void getHomeImagenew() {
        Observable ob = ApiUtils.getApi().getHomeImagenew().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<String> data) {
                        if (data.getData() != null) {
                            GlideUntils.loadImage(mContext, data.getData(), tv_joinus);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while the fragment is not in the foreground; onResume starts it
        // again.
        banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so refresh events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
