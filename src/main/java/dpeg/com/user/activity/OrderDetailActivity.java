/*
 * Displays one order's detail screen. initData reads the OrderBean passed in by statartactivity
 * and fetches its detail from one of two endpoints. A reply with data is stored in mdate1, and
 * setData1 fills every view from it. The two action buttons get their labels in setData1 and their
 * actions in onViewClicked; both switch on the same detail status, so a change to one switch needs
 * the matching change in the other. Cancel, delete and confirm-receipt each post the order id,
 * while contacting the merchant first fetches a store phone and then goes through the CALL_PHONE
 * permission before dialing.
 */
package dpeg.com.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.OrderBean;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.StatusCode;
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

import java.util.HashMap;

/**
 * mContext and lifecycleSubject, used by every request and dialog below, come from BaseActivity;
 * the views are bound through the ButterKnife annotations on the fields.
 */
public class OrderDetailActivity extends BaseActivity {
    private static final int REQUEST_CODE_HEAD = 0x123;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_ordertype1)
    TextView tv_ordertype1;
    @BindView(R.id.tv_colosecontent)
    TextView tvColosecontent;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.image_return_back)
    ImageView imageReturnBack;
    @BindView(R.id.lin_quxiao)
    LinearLayout linQuxiao;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerviewGoods;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_pathzt)
    TextView tvPathzt;
    @BindView(R.id.tv_userzt)
    TextView tvUserzt;
    @BindView(R.id.tv_goodmoney)
    TextView tvGoodmoney;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.tv_payprice2)
    TextView tvPayprice2;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_crecttime)
    TextView tvCrecttime;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_shoutime)
    TextView tvShoutime;
    @BindView(R.id.tv_fatime)
    TextView tvFatime;
    @BindView(R.id.tv_gettype)
    TextView tvGettype;
    @BindView(R.id.tv_userps)
    TextView tvUserps;
    @BindView(R.id.lin_user)
    LinearLayout lin_user;
    @BindView(R.id.lin_path)
    LinearLayout lin_path;
    @BindView(R.id.lin_ordertype)
    LinearLayout linOrdertype;
    @BindView(R.id.lin_ziti)
    LinearLayout linZiti;
    @BindView(R.id.lin_peisongdetail)
    LinearLayout linPeisongdetail;
    @BindView(R.id.tv_zititype)
    TextView tvZititype;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    /**
     * The field is named like the first button but bound to btn_shouh, so clicks on it arrive in
     * onViewClicked under R.id.btn_shouh, not R.id.tv_text2.
     */
    @BindView(R.id.btn_shouh)
    TextView tv_text2;
    @BindView(R.id.lin_peis)
    LinearLayout linPeis;
    @BindView(R.id.scrollview_ordermessage)
    NestedScrollView scrollviewOrdermessage;
    @BindView(R.id.tv_peisongphone)
    TextView tvPeisongphone;
    @BindView(R.id.lin_ordermessage)
    LinearLayout lin_ordermessage;
    @BindView(R.id.lin_1)
    LinearLayout lin_1;
    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    @BindView(R.id.lin_3)
    LinearLayout lin_3;
    @BindView(R.id.image_order)
    ImageView imageOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.lin_redpacker)
    LinearLayout linRedpacker;
    @BindView(R.id.lin_yunfei)
    LinearLayout linYunfei;
    @BindView(R.id.tv_rightdata)
    TextView tvRightdata;

    @BindView(R.id.lin_peispath)
    LinearLayout lin_peispath;

    @BindView(R.id.lin_peisuser)
    LinearLayout lin_peisuser;
    @BindView(R.id.lin_timef)
    LinearLayout linTimef;
    @BindView(R.id.lin_timep)
    LinearLayout linTimep;
    @BindView(R.id.lin_times)
    LinearLayout linTimes;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.tv_view3)
    View tvView3;
    @BindView(R.id.view1)
    View view1;
    /**
     * Stays null until a detail reply with non-null data arrives; setData1, both button branches
     * of onViewClicked and jianyizhengm all read it.
     */
    private OredrDetailBean mdate1 = null;
    /**
     * Comes from the launching intent; initData uses its status to choose the endpoint, and
     * setData1 uses it (not mdate1) to decide whether the deposit-only layout is shown.
     */
    private OrderBean orderdata;
    /**
     * Filled by getStorePhone. dialphone dials whatever value this holds at the time it runs.
     */
    private String stroephone = "";

    @Override
    protected void initView() {
        // Every bound view field refers to an id in activity_orderdetail, so this layout must be
        // the one set.
        setContentView(R.layout.activity_orderdetail);
    }

    /**
     * Called after each successful detail load, including the reload after confirming receipt, so
     * each branch sets visibility both ways rather than relying on layout defaults. The goods list
     * is filled first; then orderdata's status 10 gives the deposit layout, and any other status
     * fills delivery or pickup details, times, coupon, totals and finally the button labels for
     * mdate1's status.
     */
    private void setData1() {
        //商品描述
        if (mdate1.getGoods() != null && mdate1.getGoods().size() > 0) {
            // A new layout manager and adapter are attached on every call, replacing any earlier
            // list rather than updating it.
            recyclerviewGoods.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewGoods.setAdapter(new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_ordergoods).setListData(mdate1.getGoods()).setbindview(new RecyclerViewListAdpater.BandingView() {
                @Override
                public void setData(RecycleViewHolder recycleViewHolder, Object data, int position) {
                    // The row reads its bean from mdate1 by position instead of using the data
                    // argument, so the adapter's list must be the goods list of the current
                    // mdate1.
                    OredrDetailBean.GoodsBean smmbean = mdate1.getGoods().get(position);
                    ImageView imageView = recycleViewHolder.getItemView(R.id.image_goods);
                    TextView tv_goodsname = recycleViewHolder.getItemView(R.id.tv_goodsname);
                    TextView tv_goodsnomt = recycleViewHolder.getItemView(R.id.tv_goodsnomt);
                    TextView tv_price = recycleViewHolder.getItemView(R.id.tv_price);
                    TextView tv_number = recycleViewHolder.getItemView(R.id.tv_number);
                    if (!TextUtils.isEmpty(smmbean.getNormsImg())) {
                        GlideUntils.loadImage(mContext, smmbean.getNormsImg(), imageView);
                    }
                    if (!TextUtils.isEmpty(smmbean.getGoodsName())) {
                        tv_goodsname.setText(smmbean.getGoodsName());
                    }
                    if (!TextUtils.isEmpty(smmbean.getNormsName())) {
                        tv_goodsnomt.setText(smmbean.getNormsName());
                    }
                    if (smmbean.getPrice() != null) {
                        tv_price.setText("¥" + smmbean.getPrice());
                    }
                    // Runs after the regular price, so a special price overwrites it: price 10 and
                    // special price 8 show ¥8.
                    if (smmbean.getSpecialPrice() != null) {
                        tv_price.setText("¥" + smmbean.getSpecialPrice());
                    }
                    tv_number.setText("x" + smmbean.getNumber());
                }
            }));
        }
        // Checks orderdata's status, the value passed in by the caller, not the fetched detail's
        // status.
        if (orderdata.getStatus() == 10) {
            //未付定金
            lin_1.setVisibility(View.GONE);
            lin_2.setVisibility(View.GONE);
            lin_3.setVisibility(View.VISIBLE);
            // Shown as received here; status 11 in the switch below appends a pay-before suffix
            // instead.
            if (!TextUtils.isEmpty(mdate1.getEstimatedShippingTime())) {
                tvTime.setText(mdate1.getEstimatedShippingTime());
            }
            if (mdate1.getBalance() != null) {
                tvPrice2.setText("¥" + mdate1.getBalance());
                // For unpaid-deposit orders the total line shows the balance, and the order
                // summary rows in lin_1 and lin_2 stay hidden.
                tvPayprice2.setText("总金额：" + "¥" + mdate1.getBalance());
            }
            if (mdate1.getHandsel() != null) {
                tvPrice1.setText("¥" + mdate1.getHandsel());
            }
            tv_text1.setVisibility(View.GONE);
            // The action for this label comes from mdate1's status in onViewClicked, where status
            // 10 opens PayForMangerActivity.
            tv_text2.setText("支付定金");
        } else {
            lin_1.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);
            lin_3.setVisibility(View.GONE);
            // Only deliveryType 0 is treated as delivery; every other value falls into the pickup
            // branch.
            if (mdate1.getDeliveryType() == 0) {//配送
                tv_ordertype1.setText("配送订单");

                linZiti.setVisibility(View.GONE);
                linOrdertype.setVisibility(View.GONE);
                linPeis.setVisibility(View.VISIBLE);
                linPeisongdetail.setVisibility(View.VISIBLE);
                try {
                    if (mdate1.getConsignee() != null) {
                        // The consignee is typed as Object; Gson deserializes a JSON object there
                        // into a LinkedTreeMap, so this cast assumes that shape, and any other
                        // type throws into the catch below.
                        LinkedTreeMap treeMap = (LinkedTreeMap) mdate1.getConsignee();
                        String data = "";
                        // Name and phone are joined with one space, e.g. consignee A and phone 123
                        // give "A 123"; with only the phone present the text is just the phone.
                        if (treeMap.get("consignee") != null) {
                            data += treeMap.get("consignee") + " ";
                        }
                        if (treeMap.get("phone") != null) {
                            data += treeMap.get("phone");
                        }
                        tvUser.setText(data);
                        if (treeMap.get("address") != null) {
                            tvPath.setText(treeMap.get("address") + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A bad consignee shape hides the delivery panels instead of leaving partly
                    // filled rows.
                    linPeis.setVisibility(View.GONE);
                    linPeisongdetail.setVisibility(View.GONE);
                }
                // Reset here, then shown again if any one of service time, courier phone or
                // courier name is non-empty, so this overrides the catch above for this panel
                // (linPeis stays hidden).
                linPeisongdetail.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mdate1.getServiceTime())) {
                    tvTime1.setText(mdate1.getServiceTime());
                    linPeisongdetail.setVisibility(View.VISIBLE);
                } else {
                    tvTime1.setText("");

                }
                if (!TextUtils.isEmpty(mdate1.getCourierPhone())) {
                    tvPeisongphone.setText(mdate1.getCourierPhone());
                    linPeisongdetail.setVisibility(View.VISIBLE);
                    lin_peispath.setVisibility(View.VISIBLE);
                } else {
                    tvPeisongphone.setText("");
                    lin_peispath.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mdate1.getCourierName())) {
                    tvUserps.setText(mdate1.getCourierName());
                    linPeisongdetail.setVisibility(View.VISIBLE);
                    lin_peisuser.setVisibility(View.VISIBLE);
                } else {
                    tvUserps.setText("");
                    lin_peisuser.setVisibility(View.GONE);
                }
                // Freight and its divider are shown only for delivery; the coupon block below runs
                // afterwards and can hide tvView2 again.
                linYunfei.setVisibility(View.VISIBLE);
                tvView2.setVisibility(View.VISIBLE);
                tvYunfei.setText("¥" + mdate1.getExpress());
            } else {//自提
                linPeis.setVisibility(View.GONE);
                linPeisongdetail.setVisibility(View.GONE);
                linYunfei.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                linZiti.setVisibility(View.VISIBLE);
                linOrdertype.setVisibility(View.VISIBLE);
                if (mdate1.getAgentAddress() != null) {
                    // The agent address uses the same LinkedTreeMap assumption as the consignee,
                    // but this cast is not wrapped in a try.
                    LinkedTreeMap treeMap = (LinkedTreeMap) mdate1.getAgentAddress();
                    //地址
                    if (treeMap.get("address") != null) {
                        tvPathzt.setText(treeMap.get("address") + "");
                    }
                    //门店shopName
                    if (treeMap.get("shopName") != null) {
                        tvUserzt.setText(treeMap.get("shopName") + "");
                    }
                }
                // lin_quxiao opens the quarantine images through jianyizhengm; it is shown only
                // for pickup orders whose status is 9.
                if (mdate1.getStatus() == 9) {
                    linQuxiao.setVisibility(View.VISIBLE);
                } else {
                    linQuxiao.setVisibility(View.GONE);
                }
                // Only status 4 reads as picked up; any other status shows the in-progress label,
                // while tvZititype gets the same text either way.
                if (mdate1.getStatus() == 4) {
                    tvGettype.setText("已提货");
                    tvZititype.setText("是");
                } else {
                    tvGettype.setText("申请中");
                    tvZititype.setText("是");
                }
            }
            //订单号
            if (!TextUtils.isEmpty(mdate1.getOrderNo())) {
                tvOrdernum.setText(mdate1.getOrderNo());
            }
            //订单时间
            if (!TextUtils.isEmpty(mdate1.getCreateTime())) {
                tvCrecttime.setText(mdate1.getCreateTime());
            }
            //付款时间
            if (!TextUtils.isEmpty(mdate1.getPayByTime())) {
                linTimep.setVisibility(View.VISIBLE);
                tvPaytime.setText(mdate1.getPayByTime());
            } else {
                linTimep.setVisibility(View.GONE);
            }
            //收货时间
            if (!TextUtils.isEmpty(mdate1.getReceiveTime())) {
                linTimes.setVisibility(View.VISIBLE);
                tvShoutime.setText(mdate1.getReceiveTime());
            } else {
                linTimes.setVisibility(View.GONE);
            }
            //发货时间
            if (!TextUtils.isEmpty(mdate1.getDeliveryTime())) {
                linTimef.setVisibility(View.VISIBLE);
                tvFatime.setText(mdate1.getDeliveryTime());
            } else {
                linTimef.setVisibility(View.GONE);
            }

            // The coupon row shows only when the coupon is a LinkedTreeMap; since this block runs
            // after the delivery branch, its setting of the shared tvView2 divider is the one that
            // lasts.
            if (mdate1.getCoupon() != null && mdate1.getCoupon() instanceof LinkedTreeMap) {
                linRedpacker.setVisibility(View.VISIBLE);
                tvView2.setVisibility(View.VISIBLE);

                LinkedTreeMap treeMap = (LinkedTreeMap) mdate1.getCoupon();
                // Gson stores JSON numbers in a LinkedTreeMap as Double, so this cast and unboxing
                // compare against 1. Type 1 is an amount off: a panel of 5 becomes "5.0" via
                // string concatenation and shows "-5.0". Any other type is shown as a discount,
                // e.g. 8 gives "打8.0折".
                if (((Double) treeMap.get("couponType")) == 1) {
                    tvRedpack.setText("-" + Double.parseDouble(treeMap.get("couponPanel") + ""));
                } else {
                    tvRedpack.setText("打" + Double.parseDouble(treeMap.get("couponPanel") + "") + "折");
                }
            } else {
                linRedpacker.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
            }

            // Goods total and the amount paid come straight from the detail; both payment screens
            // later receive getRealPrice as a string.
            tvGoodmoney.setText("¥" + mdate1.getTotal());
            tvPayprice.setText("¥" + mdate1.getRealPrice());
            tvPayprice2.setText("总金额：" + "¥" + mdate1.getRealPrice());
            // Both buttons are made visible before the switch, so a hidden button from an earlier
            // load does not stay hidden after a reload with a new status.
            tv_text2.setVisibility(View.VISIBLE);
            tv_text1.setVisibility(View.VISIBLE);
            // Statuses not listed here keep the visibility set just above and whatever labels the
            // buttons already had. Case 10 is reached only when orderdata's status was not 10 but
            // the fetched status is.
            switch (mdate1.getStatus()) {
                case 0://待付款
                    tvOrdertype.setText("待付款");
                    tv_text1.setText("取消订单");
                    tv_text2.setText("立即支付");
                    imageOrder.setImageResource(R.mipmap.image_order_wiatpay);
                    break;
                case 1://待接单
                    tvOrdertype.setText("待接单");
                    tv_text1.setText("取消订单");
                    tv_text2.setText("联系商家");
                    break;
                case 2://待发货  联系商家
                    tvOrdertype.setText("待发货");
                    tv_text1.setText("取消订单");
                    tv_text2.setText("联系商家");
                    break;
                case 3://待收货  确定收货
                    tvOrdertype.setText("待收货");
                    tv_text1.setText("申请售后");
                    tv_text2.setText("确认收货");
                    break;
                case 4://完成
                    tvOrdertype.setText("已完成");
                    tv_text2.setVisibility(View.GONE);
                    tv_text1.setText("删除订单");
                    break;
                case 5://待自提
                    tvOrdertype.setText("待自提");
                    tv_text1.setText("申请售后");
                    tv_text2.setText("确认收货");
                    break;
                case 9://取消
                    tvOrdertype.setText("已取消");
                    tv_text1.setText("删除订单");
                    tv_text2.setVisibility(View.GONE);
                    imageOrder.setImageResource(R.mipmap.image_order_colose);
                    break;
                case 10://未付定金
                    tvOrdertype.setText("未付定金");
                    tv_text1.setText("取消订单");
                    tv_text2.setText("支付定金");
                    break;
                case 11://已付定金
                    tvOrdertype.setText("已付定金");
                    tv_text1.setText("取消订单");
                    tv_text2.setText("支付尾款");
                    // After the general fill, status 11 switches to the deposit layout: the order
                    // message and lin_2 are hidden and lin_3 shows deposit and balance. The total
                    // is rewritten to the balance, and an estimated time X shows as "X前支付尾款".
                    linPeis.setVisibility(View.GONE);
                    lin_ordermessage.setVisibility(View.GONE);
                    lin_2.setVisibility(View.GONE);
                    lin_3.setVisibility(View.VISIBLE);
                    tvPrice1.setText("￥" + mdate1.getHandsel());
                    tvPrice2.setText("￥" + mdate1.getBalance());
                    tvTime.setText(mdate1.getEstimatedShippingTime() + "前支付尾款");
                    tvPayprice2.setText("总金额：" + "¥" + mdate1.getBalance());
                    break;
                case 20://售后申请中
                    tvOrdertype.setText("售后申请中");
                    tv_text1.setVisibility(View.GONE);
                    tv_text2.setVisibility(View.GONE);
                    break;
                case 21://售后完成
                    tvOrdertype.setText("售后完成");
                    tv_text1.setVisibility(View.GONE);
                    tv_text2.setVisibility(View.GONE);
                    break;
                case 22://售后驳回
                    tvOrdertype.setText("售后驳回");
                    tv_text1.setVisibility(View.GONE);
                    tv_text2.setVisibility(View.GONE);
                    break;
                case 23://换货中
                    tvOrdertype.setText("换货中");
                    tv_text1.setVisibility(View.GONE);
                    tv_text2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("订单详情");
        // The key must match the one used in statartactivity; with a missing extra, orderdata is
        // null, no request is made and the screen keeps its layout defaults.
        orderdata = (OrderBean) getIntent().getSerializableExtra("intent_data");
        if (orderdata != null) {
            // Deposit orders (status 10 or 11) load from getOrderDetail2; every other status uses
            // getOrderDetail. Both replies feed the same mdate1 and setData1.
            if (orderdata.getStatus() == 10 || orderdata.getStatus() == 11) {
                getOrderdetail2(orderdata.getId());
            } else {
                getOrderdetail1(orderdata.getId());
            }
        }
    }

    /**
     * The OrderBean travels as a Serializable extra under "intent_data", which initData casts back
     * to OrderBean.
     */
    public static void statartactivity(Context mContext, OrderBean orderBean) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("intent_data", orderBean);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.image_return_back, R.id.tv_text1, R.id.btn_shouh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.tv_text1:
                // Statuses 0, 1, 2, 10 and 11 cancel; 3 and 5 open after-sale with the paid amount
                // as a string; 4 and 9 delete. Any other status does nothing.
                switch (mdate1.getStatus()) {
                    case 0://待付款
                        quxiaoorder(mdate1.getId());
                        break;
                    case 1://待接单
                        quxiaoorder(mdate1.getId());
                        break;
                    case 2://待发货  联系商家   取消订单
                        quxiaoorder(mdate1.getId());
                        break;
                    case 3://待收货  申请售后
                        AfterSaleActivity.startactivity(mContext, mdate1.getId(), mdate1.getRealPrice() + "");
                        break;
                    case 5://自提时
                        AfterSaleActivity.startactivity(mContext, mdate1.getId(), mdate1.getRealPrice() + "");
                        break;
                    case 4://完成  删除订单
                        delete(mdate1.getId());
                        break;
                    case 9://取消    删除订单
                        delete(mdate1.getId());
                        break;
                    case 10://未付定金  取消订单
                        quxiaoorder(mdate1.getId());
                        break;
                    case 11://已付定金  取消订单
                        quxiaoorder(mdate1.getId());
                        break;

                }
                break;
            case R.id.btn_shouh:
                // Statuses 0 and 10 open PayForMangerActivity with the paid amount; 1 and 2 fetch
                // the store phone and then call it; 3 and 5 confirm receipt; 4 opens after-sale;
                // 11 opens PayForYforderActivity for the balance. Other statuses do nothing.
                switch (mdate1.getStatus()) {
                    case 0://待付款
                        PayForMangerActivity.startactivity(mContext, mdate1.getOrderNo(), mdate1.getRealPrice() + "", mdate1.getId());
                        break;
                    case 1://待接单
                        getStorePhone(true);
                        break;
                    case 2://待发货  联系商家
                        getStorePhone(true);
                        break;
                    case 3://待收货  确定收货
                        quren(mdate1.getId());
                        break;
                    case 4://已完成
                        AfterSaleActivity.startactivity(mContext, mdate1.getId(), mdate1.getRealPrice() + "");
                        break;
                    case 10://未付定金  支付定金
                        PayForMangerActivity.startactivity(mContext, mdate1.getOrderNo(), mdate1.getRealPrice() + "", mdate1.getId());
                        break;
                    case 11://已付定金  支付尾款
                        PayForYforderActivity.startactivity(mContext, mdate1.getId(), mdate1.getOrderNo());
                        break;
                    case 5:
                        quren(mdate1.getId());
                        break;
                }
                break;
        }
    }

    private void getOrderdetail1(final String id) {
        // Each request here follows the same chain: the shared RxHelper transformer, an empty
        // doOnSubscribe, then subscription through HttpUtil with a ProgressSubscriber tied to
        // lifecycleSubject.
        Observable<StatusCode<OredrDetailBean>> observable = ApiUtils.getApi().getOrderDetail(id).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OredrDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OredrDetailBean> detailStatusCode) {
                // A null reply or null data is ignored, so mdate1 and the views keep their
                // previous contents.
                if (detailStatusCode != null && detailStatusCode.getData() != null) {
                    mdate1 = detailStatusCode.getData();
                    setData1();
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed load only shows a toast; the screen is not closed and mdate1 keeps its
                // previous value.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    private void getOrderdetail2(final String id) {
        // Same handling as getOrderdetail1, but for deposit orders, which initData routes to
        // getOrderDetail2.
        Observable<StatusCode<OredrDetailBean>> observable = ApiUtils.getApi().getOrderDetail2(id).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OredrDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OredrDetailBean> detailStatusCode) {
                if (detailStatusCode != null && detailStatusCode.getData() != null) {
                    mdate1 = detailStatusCode.getData();
                    setData1();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }


    @OnClick(R.id.tv_rightdata)
    public void calsslinphone() {
        String phone = tvPeisongphone.getText().toString().trim();
    }


    private void quren(final String id) {
        // Confirm, delete and cancel each send a map whose only entry is the order id under "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().qurenshouhuo(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                ToastUtils.showShort("已确认");
                // Reloads with getOrderdetail1 whichever endpoint first loaded the order, then
                // setData1 redraws the screen with the new status.
                getOrderdetail1(id);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    private void delete(final String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().deleteOrder(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                ToastUtils.showShort("订单已删除");
                // On success the screen closes instead of reloading, since the order is gone.
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    private void quxiaoorder(final String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().quxiaoorder(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                ToastUtils.showShort("订单已取消");
                // Cancelling also closes the screen; nothing here reloads the order.
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    @OnClick(R.id.lin_quxiao)
    public void jianyizhengm() {
        // Passes mdate1's quarantines to AuarantineImageActivity as they are; the row that
        // triggers this is shown only for pickup orders with status 9.
        AuarantineImageActivity.startactivity(mContext, mdate1.getQuarantines());
    }


    private void getStorePhone(final boolean isPhone) {
        // The getgoodsnum reply is read as a String and stored as the store phone.
        Observable<StatusCode<String>> observable = ApiUtils.getApi().getgoodsnum().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> stringStatusCode) {
                if (stringStatusCode != null && stringStatusCode.getData() != null) {
                    // A reply without data keeps the previous stroephone, and callphone still runs
                    // below when isPhone is true.
                    stroephone = stringStatusCode.getData();
                }
                if (isPhone) {
                    callphone();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private boolean isrequestCheck;
    /**
     * Requested together. Only CALL_PHONE must be granted before the call is placed; a denial of
     * it leads to the settings dialog.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * onRequestPermissionsResult checks for this code before dialing.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * 打电话
     */
    private void callphone() {
        isrequestCheck = true;
        if (isrequestCheck) {
            // Only CALL_PHONE is checked: if it is granted the call is placed at once; otherwise
            // both permissions are requested and the flow continues in onRequestPermissionsResult.
            if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                requestPermissions(PERMISSION);
            } else {
                dialphone();
            }
        } else {
            isrequestCheck = true;
        }
    }

    private void requestPermissions(String... permissions) {
        // The result arrives later through onRequestPermissionsResult with
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returns false at the first denied entry; an empty array has no denials and so returns true.
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied CALL_PHONE, an interrupted request (no results), or a result for any other
        // request code shows the dialog pointing to app settings.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            isrequestCheck = true;
            dialphone();
        } else {
            isrequestCheck = false;
            showMissingPermissionDialog();
        }

    }

    private void dialphone() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE must be held first.
        Intent intent = new Intent();
        //系统默认的action，用来打开默认的电话界面
        intent.setAction(Intent.ACTION_CALL);
        //需要拨打的电话号码
        intent.setData(Uri.parse("tel:" + stroephone));
        startActivity(intent);
    }

    private void showMissingPermissionDialog() {
        // Shown whenever the permission result does not allow the call.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝
        builder.setNegativeButton(R.string.quit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only shows a toast; the call is not tried again.
                        ToastUtils.showShort("缺少必要权限无法拨打电话");
                    }
                });

        builder.setPositiveButton(R.string.settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens this app's settings page; nothing here retries the call when the
                        // user returns.
                        startAppSettings();
                    }
                });

        // Back presses and outside taps do not dismiss the dialog, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    private static final String PACKAGE_URL_SCHEME = "package:";

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus this app's package name makes
        // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
