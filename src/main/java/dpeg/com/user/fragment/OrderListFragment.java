/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh RecyclerView and turns each
 * order's numeric status into a label plus up to two action buttons. initData reads the tab index,
 * wires the row binder and the refresh listener, then loads page 1 and prefetches the phone
 * number. getOrderListData shares the page counter and listdata with the binder: refresh resets to
 * page 1 and replaces the list, and load-more appends the next page. Cancel, confirm and delete
 * requests each reload page 1 on success, while the contact action runs through the phone fetch,
 * the CALL_PHONE permission check and a direct call.
 */
package dpeg.com.user.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.activity.AfterSaleActivity;
import dpeg.com.user.activity.OrderDetailActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.activity.PayForYforderActivity;
import dpeg.com.user.adpater.OrderListAdpater;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.OrderBean;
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

/**
 * The tab index, page counter and listdata live on each fragment instance, so every tab pages and
 * filters on its own.
 */
public class OrderListFragment extends BaseFragment {
    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerview_orderlist;
    private OrderListAdpater madpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab index taken from the arguments. 0 means no status filter, and other values map to status
     * lists in getOrderListData.
     */
    private int indexposition = 0;
    /**
     * One-based page of the last request. Refresh sets it to 1, load-more increments it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Rows the item binder reads by position. Refresh replaces its contents and load-more appends
     * to it.
     */
    private List<OrderBean> listdata = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragmnet_orderlist, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() must be non-null here or this throws. A bundle without "intent_type"
        // yields 0, which loads orders of every status.
        indexposition = getArguments().getInt("intent_type");
        recyclerview_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
        // The row binder reads listdata directly by position rather than using dataItem, so it
        // always reflects what getOrderListData last put in the list.
        recyclerview_orderlist.setAdapter(new RecyclerViewListAdpater(mContext)
                .setLayoutId(R.layout.item_order)
                .setListData(listdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object dataItem, int pos) {
                        TextView tv_ordernum = holder.getItemView(R.id.tv_ordernum);
                        TextView tv_ordertype = holder.getItemView(R.id.tv_ordertype);
                        RecyclerView recyclerview_goodslist = holder.getItemView(R.id.recyclerview_goodslist);
                        TextView tv_orderprice = holder.getItemView(R.id.tv_orderprice);
                        TextView tv_goodscount = holder.getItemView(R.id.tv_goodscount);
                        TextView tv_crettime = holder.getItemView(R.id.tv_crettime);
                        TextView tv_text1 = holder.getItemView(R.id.tv_text1);
                        TextView tv_text2 = holder.getItemView(R.id.tv_text2);
                        // Captured for the click listeners below. They are reattached on every
                        // bind because a recycled row still carries the listeners of the order it
                        // showed before.
                        OrderBean mdata = listdata.get(pos);
                        if (!TextUtils.isEmpty(mdata.getOrderNo())) {
                            tv_ordernum.setText("订单编号：" + mdata.getOrderNo());
                        }

                        if (!TextUtils.isEmpty(mdata.getOrdersTime())) {
                            tv_crettime.setText(mdata.getOrdersTime());
                        }
                        // Both action buttons are made visible first because a recycled row may
                        // have had one hidden by an earlier order whose status hides it.
                        tv_text2.setVisibility(View.VISIBLE);
                        tv_text1.setVisibility(View.VISIBLE);
                        // Each status sets the label and the captions of the two buttons. Statuses
                        // 4 and 9 hide the second button, 20 hides the first, and 21 to 23 hide
                        // both.
                        switch (mdata.getStatus()) {
                            case 0:
                                tv_ordertype.setText("待付款");
                                tv_text1.setText("取消订单");
                                tv_text2.setText("立即支付");
                                break;
                            case 1:
                                tv_ordertype.setText("待接单");
                                tv_text1.setText("取消订单");
                                tv_text2.setText("联系商家");
                                break;
                            case 2:
                                tv_ordertype.setText("待发货");
                                tv_text1.setText("取消订单");
                                tv_text2.setText("联系商家");
                                break;
                            case 3:
                                tv_ordertype.setText("待收货");
                                tv_text1.setText("申请售后");
                                tv_text2.setText("确认收货");
                                break;
                            case 4:
                                tv_ordertype.setText("已完成");
                                tv_text2.setVisibility(View.GONE);
                                tv_text1.setText("删除订单");
                                break;
                            case 5:
                                tv_ordertype.setText("待自提");
                                tv_text1.setText("申请售后");
                                tv_text2.setText("确认收货");
                                break;
                            case 9:
                                tv_ordertype.setText("已取消");
                                tv_text1.setText("删除订单");
                                tv_text2.setVisibility(View.GONE);
                                break;
                            case 10:
                                tv_ordertype.setText("未付定金");
                                tv_text1.setText("取消订单");
                                tv_text2.setText("支付定金");
                                break;
                            case 11:
                                tv_ordertype.setText("已付定金");
                                tv_text1.setText("取消订单");
                                tv_text2.setText("支付尾款");
                                break;
                            case 20:
                                tv_ordertype.setText("售后申请中");
                                tv_text1.setVisibility(View.GONE);
                                tv_text2.setText("查看订单");
                                break;
                            case 21:
                                tv_ordertype.setText("售后完成");
                                tv_text1.setVisibility(View.GONE);
                                tv_text2.setVisibility(View.GONE);
                                break;
                            case 22:
                                tv_ordertype.setText("售后驳回");
                                tv_text1.setVisibility(View.GONE);
                                tv_text2.setVisibility(View.GONE);
                                break;

                            case 23:
                                tv_ordertype.setText("换货中");
                                tv_text1.setVisibility(View.GONE);
                                tv_text2.setVisibility(View.GONE);
                                break;
                        }
                        // The goods strip and count are set only for a non-empty goods list. The
                        // count sums quantities, not entries: goods with numbers 2 and 3 show a
                        // total of 5, not 2.
                        if (mdata.getGoods() != null && mdata.getGoods().size() > 0) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerview_goodslist.setLayoutManager(linearLayoutManager);
                            // Horizontal nested list with one image per goods entry. Its binder
                            // casts dataItem to GoodsBean and skips loading when the image path is
                            // empty.
                            recyclerview_goodslist.setAdapter(new RecyclerViewListAdpater(mContext)
                                    .setLayoutId(R.layout.item_orderlistgoods)
                                    .setListData(mdata.getGoods())
                                    .setbindview(new RecyclerViewListAdpater.BandingView() {
                                        @Override
                                        public void setData(RecycleViewHolder holder, Object dataItem, int pos) {
                                            ImageView imageView = holder.getItemView(R.id.image);
                                            OrderBean.GoodsBean goodsBean = (OrderBean.GoodsBean) dataItem;
                                            if (!TextUtils.isEmpty(goodsBean.getNormsImg())) {
                                                GlideUntils.loadImage(mContext, goodsBean.getNormsImg(), imageView);
                                            }
                                        }
                                    })
                            );
                            int size = 0;
                            for (OrderBean.GoodsBean dataBean : mdata.getGoods()) {
                                size = size + dataBean.getNumber();
                            }
                            tv_goodscount.setText("共" + size + "件");
                        }
                        // The price is shown with a yuan sign prefixed and is left untouched when
                        // null.
                        if (mdata.getRealPrice() != null) {
                            tv_orderprice.setText("¥" + mdata.getRealPrice());
                        }

                        // Both the whole row and the detail view open the order detail, passing
                        // the full bean.
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OrderDetailActivity.statartactivity(mContext, mdata);
                            }
                        });

                        holder.getItemView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OrderDetailActivity.statartactivity(mContext, mdata);
                            }
                        });

                        // First button: statuses 0, 1, 2, 10 and 11 send a cancel request, 3 and 5
                        // open after-sale with the id and the price as a string, and 4 and 9 send
                        // a delete. Any other status does nothing.
                        holder.getItemView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (mdata.getStatus()) {
                                    case 0:
                                    case 10:
                                    case 11:
                                        quxiaoorder(mdata.getId());
                                        break;
                                    case 1:
                                    case 2:
                                        quxiaoorder(mdata.getId());
                                        break;
                                    case 3:
                                    case 5:
                                        AfterSaleActivity.startactivity(mContext, mdata.getId(), mdata.getRealPrice() + "");
                                        break;
                                    case 4:
                                        delete(mdata.getId());
                                        break;
                                    case 9:
                                        delete(mdata.getId());
                                        break;
                                }
                            }
                        });
                        // Second button: 3 and 5 confirm receipt, 0 and 10 open
                        // PayForMangerActivity with order number, price and id, and 11 opens
                        // PayForYforderActivity with id and order number. Status 4 opens
                        // after-sale and 20 to 22 open the detail.
                        holder.getItemView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (mdata.getStatus()) {
                                    case 5:
                                    case 3:
                                        quren(mdata.getId());
                                        break;
                                    case 0:
                                        PayForMangerActivity.startactivity(mContext, mdata.getOrderNo(), mdata.getRealPrice() + "", mdata.getId());
                                        break;
                                    case 4:
                                        AfterSaleActivity.startactivity(mContext, mdata.getId(), mdata.getRealPrice() + "");
                                        break;
                                    case 11:
                                        PayForYforderActivity.startactivity(mContext, mdata.getId(), mdata.getOrderNo());
                                        break;
                                    case 1:
                                    case 2:
                                        // Uses the cached phone number when one has been fetched.
                                        // Otherwise it fetches the number with isphonetype true,
                                        // so the call flow starts once the response arrives.
                                        if (!TextUtils.isEmpty(stroephone)) {
                                            callphone();
                                        } else {
                                            getStorePhone(true);
                                        }
                                        break;
                                    case 10:
                                        PayForMangerActivity.startactivity(mContext, mdata.getOrderNo(), mdata.getRealPrice() + "", mdata.getId());
                                        break;
                                    case 20:
                                    case 22:
                                    case 21:
                                        OrderDetailActivity.statartactivity(mContext, mdata);
                                        break;

                                }
                            }
                        });

                    }
                }));

        // Pull-down reloads page 1 and replaces the list, while pull-up requests the next page and
        // appends it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderListData(false);
            }
        });
        // The first load runs alongside a phone prefetch, so the contact button can usually dial
        // without waiting for a request.
        getOrderListData(false);
        getStorePhone(false);
    }

    private boolean isrequestCheck;


    /**
     * The same array feeds both the granted check and the runtime request, so the two always cover
     * the same permission.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.CALL_PHONE,
    };// 动态获取权限

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise it asks for the permission and
     * leaves the call to onRequestPermissionsResult.
     */
    private void callphone() {
        isrequestCheck = true;

        if (isrequestCheck) {
            if (!PermissionUtils.isGranted(PERMISSION)) {
                // 请求权限
                requestPermissions(PERMISSION);
            } else {
                dialphone();
            }
        } else {
            isrequestCheck = true;
        }
    }

    private void requestPermissions(String... permission) {
        // Goes through the fragment's own requestPermissions, so the answer comes back to this
        // fragment's onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        super.requestPermissions(permission, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returns false at the first denied entry. An empty array returns true, which is why the
     * caller also checks the length.
     */
    private boolean hasAllPermissionGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private static final int REQUEST_CODE_HEAD = 0X123;
    /**
     * The same value is sent with the request and checked in the result. A result carrying any
     * other code shows the settings dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Joined with the package name to build the URI that opens this app's details page in system
     * settings.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call goes ahead only for this request code with every result granted. Any other
        // code, any single denial, or an interrupted request (no results) shows the settings
        // dialog instead.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && hasAllPermissionGranted(grantResults)) //同意了 才能拨打电话
        {
            isrequestCheck = true;
            dialphone();
        } else {
            isrequestCheck = false;
            showMissingPermissionDialog();//授权被拒绝 弹出提示dialog
        }
    }

    /**
     * ACTION_CALL places the call without the dialer's confirmation and requires CALL_PHONE, so
     * this runs only after the permission check passes. The number dialed is whatever
     * getStorePhone stored, with "tel:" prefixed.
     */
    private void dialphone() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + stroephone));
        startActivity(intent);
    }

    /**
     * The dialog is not cancelable, so the user must pick a button. The negative button only shows
     * a toast, and the positive one opens the app settings where the permission can be granted by
     * hand.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝, 提示无法拨打电话
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showShort("缺少必要权限无法拨打电话");
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // getActivity() must be attached when this runs, because its package name builds the URI.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getActivity().getPackageName()));
        startActivity(intent);
    }

    /**
     * isLoadmor true advances the page and appends, while false resets to page 1 and replaces the
     * list. For example, after pages 1 and 2, a load-more asks for page 3; if it fails, page goes
     * back to 2, so the next pull-up retries page 3.
     */
    private void getOrderListData(boolean isLoadmor) {
        if (isLoadmor) {
            page++;
        } else {
            page = 1;
        }
        HashMap params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", Contans.pagesize);
        // 按标签页筛选订单状态
        if (indexposition != 0) {
            params.put("status", indexposition == 0 ? "-1" : indexposition == 1 ? "10,11" : indexposition == 2 ? "0" : (indexposition == 3 ? "1,2" : indexposition == 4 ? "3,5" : indexposition == 5 ? "4" : "20,21,22"));
        }

        Observable observable = ApiUtils.getApi().getOrderList(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<OrderBean>> statusCode) {
                // Both indicators are finished whichever gesture started the request, so neither
                // is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The clear happens inside the callback rather than before the request, so old
                // rows stay visible until new data arrives. A refresh that returns null or no
                // items leaves the list empty.
                if (!isLoadmor) {
                    listdata.clear();
                }
                if (statusCode != null && statusCode.getData() != null && statusCode.getData().size() > 0) {
                    listdata.addAll(statusCode.getData());
                }
                // A full notify is used because a refresh may replace every row.
                recyclerview_orderlist.getAdapter().notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made for this load-more, so the failed page is requested
                // again next time.
                if (isLoadmor) page = page - 1;
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }
    /**
     * Sends the order id to the cancel endpoint. On success it reloads page 1 so the order shows
     * its new status; on error it shows the message and leaves the list as it was.
     */
    private void quxiaoorder(String orderid) {
        HashMap params = new HashMap<>();
        params.put("id", orderid);
        Observable observable = ApiUtils.getApi().quxiaoorder(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> statusCode) {
                ToastUtils.showShort("订单已取消");
                getOrderListData(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Same flow as cancelling, used by the second button for statuses 3 and 5: the id is sent, and
     * on success a toast is shown and page 1 reloads.
     */
    private void quren(String id) {
        HashMap params = new HashMap<>();
        params.put("id", id);
        Observable observable = ApiUtils.getApi().qurenshouhuo(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> statusCode) {
                ToastUtils.showShort("已确认");
                getOrderListData(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Deletes the order and reloads page 1 on success without a toast. Errors show the message.
     */
    private void delete(String id) {
        HashMap params = new HashMap<>();
        params.put("id", id);
        Observable observable = ApiUtils.getApi().deleteOrder(params)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> statusCode) {
                getOrderListData(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Stays empty until getStorePhone succeeds. The second button treats empty as not yet fetched.
     */
    private String stroephone = "";

    /**
     * The string in the response data is kept as the number to dial, and a null response leaves
     * the previous value. With isphonetype true the call flow continues after the fetch; with
     * false the number is only cached.
     */
    private void getStorePhone(boolean isphonetype) {

        Observable observable = ApiUtils.getApi().getgoodsnum()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {

            @Override
            protected void _onNext(StatusCode<String> statusCode) {
                if (statusCode != null && statusCode.getData() != null) {
                    stroephone = statusCode.getData();
                }
                if (isphonetype) {
                    callphone();
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }

}
