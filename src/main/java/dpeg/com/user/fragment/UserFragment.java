/*
 * Backs the user profile tab: it inflates the profile layout, binds its views, and maps each click
 * to another screen or to a phone call to the sales contact. initData wires the horizontal
 * recharge-option list and loads it with the personal summary once. onStart refreshes the profile,
 * sales contact, unread message count and member rank each time the fragment becomes visible. Each
 * server call is a separate observable passed to HttpUtil with a ProgressSubscriber whose _onNext
 * writes into views and whose _onError shows a toast. saleUserBean, written by getUserSale, is
 * what CallPhone and dialphone later dial, through the permission request and its result callback.
 */
package dpeg.com.user.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import dpeg.com.user.R;
import dpeg.com.user.activity.AboutUsActivity;
import dpeg.com.user.activity.AddBalanceActivity;
import dpeg.com.user.activity.AddBalancePayActivity;
import dpeg.com.user.activity.AddressListActivity;
import dpeg.com.user.activity.BalanceActivity;
import dpeg.com.user.activity.FeedBackActivity;
import dpeg.com.user.activity.MessageCenter;
import dpeg.com.user.activity.MyOrderActivity;
import dpeg.com.user.activity.NewHelpCenterActivity;
import dpeg.com.user.activity.OuotaActivity;
import dpeg.com.user.activity.RecommendActivity;
import dpeg.com.user.activity.RedPacketActivity;
import dpeg.com.user.activity.SetingActivity;
import dpeg.com.user.activity.StoreDetailActivity;
import dpeg.com.user.activity.UserDetailActivity;
import dpeg.com.user.activity.VipCenterActivity;
import dpeg.com.user.adpater.ChoiceAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.MemberListBean;
import dpeg.com.user.bean.MenberExpBean;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.SaleUserBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserFragmnetPersonalBean;
import dpeg.com.user.bean.UserInfoBean;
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

public class UserFragment extends BaseFragment {

    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.recyclerview_congzhi)
    RecyclerView recyclerview_congzhi;
    /**
     * Recharge options shown by mdaapter; the list object is never replaced, only cleared and
     * refilled, and its size gates gotoAddBalancePay.
     */
    private List<RechargeBean> listdata_congz = new ArrayList<>();
    private ChoiceAdpater mdaapter;
    @BindView(R.id.tv_amont)
    TextView tvAmont;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.image_heand)
    ImageView image_heand;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * Each click handler below receives a view id through ButterKnife's annotation and opens one
     * screen with mContext, passing no extra data.
     */
    @OnClick(2131296578)
    public void gotoHelpCenter() {
        NewHelpCenterActivity.startactivity(mContext);
    }

    @OnClick(2131296508)
    public void gotoSeting() {
        SetingActivity.startactivity(mContext);
    }

    @OnClick(2131296613)
    public void gotoUserDetail() {
        UserDetailActivity.startactivity(mContext);
    }

    @OnClick(2131296555)
    public void gotoBalance() {
        BalanceActivity.statractivity(mContext);
    }

    @OnClick(2131296594)
    public void gotoQutaActivity() {
        OuotaActivity.startactivity(mContext);
    }

    @OnClick(2131296583)
    public void gotoRedPacket() {
        RedPacketActivity.startactivity(mContext);
    }

    @OnClick(2131296554)
    public void gotoAddresslist() {
        AddressListActivity.startactivity(mContext);
    }

    @OnClick(2131296598)
    public void gotoRecommend() {
        RecommendActivity.startactivity(mContext);
    }

    @OnClick(2131296573)
    public void feedback() {
        FeedBackActivity.startactivity(mContext);
    }

    @OnClick(2131296551)
    public void aboutus() {
        AboutUsActivity.startactivty(mContext);
    }

    @OnClick(2131296706)
    public void revip() {
        VipCenterActivity.startactivity(mContext);
    }

    /**
     * A second view that opens the same VIP center screen as revip.
     */
    @OnClick(2131296615)
    public void gotovipcenter() {
        VipCenterActivity.startactivity(mContext);
    }

    /**
     * Opens the store detail only when the "path" preference holds text. That text is parsed as
     * JSON into mdata, and its id selects the store; an empty preference does nothing. A parse or
     * lookup exception is caught and printed, so the user simply stays on this screen.
     */
    @OnClick(2131296557)
    public void gotoBusinessDetail() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("path"))) {
            try {

                mdata = new Gson().fromJson(SPUtils.getInstance().getString("path"), RegisterStoreBean.class);

                StoreDetailActivity.startactivity(mContext, mdata.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Each of the five order rows opens the order list with its own argument: lin_1 passes 2,
     * lin_2 passes 4, lin_3 passes 5, lin_4 passes 6 and lin_5 passes 0. An id outside these five
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.lin_1, R.id.lin_2, R.id.lin_3, R.id.lin_4, R.id.lin_5})
    public void gotoOrder(View view) {
        switch (view.getId()) {
            case R.id.lin_1:
                MyOrderActivity.startactivity(mContext, 2);
                break;
            case R.id.lin_2:
                MyOrderActivity.startactivity(mContext, 4);
                break;
            case R.id.lin_3:
                MyOrderActivity.startactivity(mContext, 5);
                break;
            case R.id.lin_4:
                MyOrderActivity.startactivity(mContext, 6);
                break;
            case R.id.lin_5:
                MyOrderActivity.startactivity(mContext, 0);
                break;
        }
    }

    @OnClick(2131296503)
    public void gotomeessagecenter() {
        MessageCenter.startactivity(mContext);
    }


    /**
     * Inflates without a parent view, so the returned view is not attached to any container here.
     */
    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_user, null);
    }


    /**
     * The adapter is created and attached before getRechargList runs, so its callback always finds
     * mdaapter ready to notify. Only the recharge options and the personal summary are loaded
     * here; onStart repeats the summary along with the other requests.
     */
    @Override
    protected void initData() {
        super.initData();

        mdaapter = new ChoiceAdpater(mContext, listdata_congz);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the recharge options out in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_congzhi.setLayoutManager(manager);
        recyclerview_congzhi.setItemAnimator(new DefaultItemAnimator());
        recyclerview_congzhi.setAdapter(mdaapter);
        getRechargList();
        getUserPersonl();

    }


    /**
     * Acts only once getUserSale has stored a contact with a non-empty phone; until then the click
     * does nothing. If CALL_PHONE is already granted it dials at once. Otherwise it asks for the
     * permission, and the result is handled in onRequestPermissionsResult.
     */
    @OnClick(2131296899)
    public void CallPhone() {
        if (saleUserBean != null && !TextUtils.isEmpty(saleUserBean.getPhone())) {
            if (!PermissionUtils.isGranted(PERMISSION)) {
                isrequestCheck = true;
                if (isrequestCheck) {
                    if (!PermissionUtils.isGranted(PERMISSION)) {
                        requestPermissions(PERMISSION);
                    } else {
                        dialphone();
                    }
                } else {
                    isrequestCheck = true;
                }
            } else {
                dialphone();
            }
        }


    }

    /**
     * Runs on every start, including each return from the screens opened above, so balances,
     * contact, badge and rank reflect changes made there.
     */
    @Override
    public void onStart() {
        super.onStart();
        getUserInfo();
        getUserPersonl();
        getUserSale();
        getmessage();
        getUserMemberExp();

    }

    /**
     * Fetches the recharge options for the list in this fragment.
     */
    private void getRechargList() {
        Observable observable = ApiUtils.getApi().gethomezslist().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RechargeBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RechargeBean>> listStatusCode) {
                // Clearing first keeps a repeated load from duplicating options. The adapter is
                // notified even when the response is null or empty, so stale rows disappear and
                // the list shows empty.
                listdata_congz.clear();
                if (listStatusCode != null && listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata_congz.addAll(listStatusCode.getData());
                }
                mdaapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    private SaleUserBean saleUserBean = null;


    /**
     * Loads the summary figures for the header: avatar, experience, amount, balance and coupon
     * count.
     */
    private void getUserPersonl() {
        Observable observable = ApiUtils.getApi().getUserPersonl().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserFragmnetPersonalBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserFragmnetPersonalBean> code) {
                if (code.getData() != null) {

                    // An empty avatar URL leaves the current image in place. getUserInfo loads the
                    // avatar too, so whichever response arrives last sets the image.
                    if (!TextUtils.isEmpty(code.getData().getAvatar())) {
                        GlideUntils.loadImage(mContext, code.getData().getAvatar(), image_heand);
                    }
                    // The empty-string prefix turns each value into its text form before it
                    // reaches setText.
                    tvExp.setText("" + code.getData().getExperience());
                    tvAmont.setText("" + code.getData().getAmount());
                    tvBalance.setText("" + code.getData().getBalance());
                    tvCoupon.setText("" + code.getData().getCoupon());
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    /**
     * Loads the assigned sales contact and shows it as one line of name and phone.
     */
    private void getUserSale() {
        Observable observable = ApiUtils.getApi().getUserSale().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<SaleUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<SaleUserBean> code) {
                if (code.getData() != null) {
                    String name = "";
                    String phone = "";
                    // The trailing space is added only with a name. For example, name "R" and
                    // phone "P" give "R P", a missing name gives "P", and both missing give an
                    // empty line.
                    if (!TextUtils.isEmpty(code.getData().getRealName())) {
                        name = code.getData().getRealName() + " ";
                    }
                    if (!TextUtils.isEmpty(code.getData().getPhone())) {
                        phone = code.getData().getPhone();
                    }
                    // Kept for CallPhone and dialphone, which dial this contact's phone.
                    saleUserBean = code.getData();
                    tvContent.setText(name + phone);

                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    /**
     * Loads the nickname and avatar. An empty nickname keeps whatever text the view already shows.
     */
    private void getUserInfo() {
        Observable observable = ApiUtils.getApi().getUserInfo().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfoBean> code) {
                if (code != null && code.getData() != null) {
                    if (!TextUtils.isEmpty(code.getData().getAvatar())) {
                        GlideUntils.loadImage(mContext, code.getData().getAvatar(), image_heand);
                    }
                    if (!TextUtils.isEmpty(code.getData().getNickname())) {
                        tv_nickname.setText(code.getData().getNickname());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }


    /**
     * Every entry must be granted before a call is placed, because hasAllPermissionGranted checks
     * every result.
     */
    static final String[] PERMISSION = new String[]{
           android.Manifest.permission.CALL_PHONE

    };


    private final static int REQUEST_CODE_HEAD = 291;
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; the result is
     * honoured only when the two match.
     */
    private final static int PERMISSION_REQUEST_CODE = 0;

    /**
     * Set true when a permission request starts or succeeds, and false after a denial.
     */
    private boolean isrequestCheck;

    /**
     * 请求权限
     *
     * @param permissions
     */
    private void requestPermissions(String... permissions) {
        super.requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 判断是否全部授权
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        // Returns false on the first denied entry. An empty array returns true, which is why the
        // caller also checks the length.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, any single denial, or an interrupted request (no results)
        // clears the flag and shows the settings dialog instead of calling.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && hasAllPermissionGranted(grantResults)) {
            isrequestCheck = true;
            dialphone();
        } else {
            isrequestCheck = false;
            showMissingPermissionDialog();
        }
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so it needs CALL_PHONE.
     * It reads saleUserBean, which CallPhone has already checked for a phone before either route
     * leads here.
     */
    private void dialphone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + saleUserBean.getPhone()));
        startActivity(intent);
    }


    /**
     * Shown after a denial. It cannot be dismissed by back or an outside tap, so the user must
     * pick either the toast-only quit button or the button that opens settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showShort("缺少必要权限无法拨打电话");
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * URI scheme that, combined with a package name, addresses one app's details page in system
     * settings.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this app's own settings page, where the phone permission can be granted by hand.
        // getActivity() must be non-null, so the fragment has to be attached when the button is
        // pressed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getActivity().getPackageName()));
        startActivity(intent);
    }


    @BindView(R.id.lin_balance)
    LinearLayout linBalance;

    @OnClick(2131296942)
    public void addbanlance() {
        AddBalanceActivity.startactivity(mContext);
    }


    /**
     * Passes the option at the adapter's chosen position. Before the recharge options have loaded
     * it only shows a toast.
     */
    @OnClick(2131297022)
    public void gotoAddBalancePay() {
        // An empty list means the options have not arrived, or the server returned none.
        if (listdata_congz.size() == 0) {
            ToastUtils.showShort("请选择或输入充值金额");
            return;
        }
        // The adapter's chosen position indexes the same list that getRechargList filled.
        AddBalancePayActivity.startactivity(mContext, listdata_congz.get(mdaapter.getChoiePosition()));
    }

    /**
     * Store parsed from the "path" preference by gotoBusinessDetail; it is only read back there
     * for its id.
     */
    private RegisterStoreBean mdata;

    /**
     * Badge holding the unread message count; getmessage shows or hides it.
     */
    @BindView(R.id.view)
    TextView view;


    /**
     * 获取消息数量
     */
    private void getmessage() {
        Observable observable = ApiUtils.getApi().getMessageCount().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Long>(mContext) {
            @Override
            protected void _onNext(StatusCode<Long> statusCode) {


                // A null or zero count hides the badge. A positive count is shown as text, so 3
                // displays "3".
                if (statusCode.getData() != null && statusCode.getData() > 0) {
                    view.setText("" + statusCode.getData());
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


    /**
     * First step of the rank lookup. It fetches the user's experience and, only when data comes
     * back, hands it to getUserMenberList for the second request.
     */
    private void getUserMemberExp() {
        Observable observable = ApiUtils.getApi().getUserExpData().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MenberExpBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MenberExpBean > statusCode) {

                if(statusCode!=null&&statusCode.getData()!=null) {
                    getUserMenberList(statusCode.getData());
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }




    /**
     * Second step: compares the experience passed in against each level's threshold to pick the
     * rank label.
     */
    private void getUserMenberList(MenberExpBean usermemberdata) {
        Observable observable = ApiUtils.getApi().getMemberList().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MemberListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MemberListBean>> listStatusCode) {

                if(listStatusCode!=null
                        &&listStatusCode.getData()!=null
                        &&listStatusCode.getData().size()>0
                      ){
                    // Levels are checked in list order and every match overwrites the label, so
                    // the last matching level wins. For example, experience 150 against thresholds
                    // 0, 100 and 200 matches the first two, so the level with threshold 100 is
                    // shown. Experience of 0 or less never matches, and the label is left
                    // unchanged.
                    for (MemberListBean bean:listStatusCode.getData()
                         ) {
                        if(usermemberdata!=null&&usermemberdata.getExperience()>0
                                   &&usermemberdata.getExperience()>=bean.getExp()){
                            tvUserrank.setText("会员等级 "+bean.getMemberName());
                        }
                    }

                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Rank label filled by getUserMenberList.
     */
    @BindView(R.id.tv_userrank)
    TextView tvUserrank;

}
