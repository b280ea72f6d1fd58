/*
 * Hosts a bottom navigation bar and a ViewPager whose positions 0 to 4 match the bar's five menu
 * items, keeping the two in step and swapping each item's icon between its "_fei" and "_lan"
 * variant. Tapping an item resets every icon and moves the pager, and the pager's page-selected
 * callback then selects the matching item and gives it the "_lan" icon. On start it loads a global
 * dictionary, which it caches and broadcasts as UpdateDictEvent, and an AboutUsBean whose
 * cooperate number is dialed when a CallHomePhoneEvent arrives. EventBus registration in initData
 * is paired with unregistration in onDestroy. Placing a call needs CALL_PHONE; if it is missing,
 * the call waits for onRequestPermissionsResult.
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
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import dpeg.com.user.R;
import dpeg.com.user.adpater.MainPageradpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AboutUsBean;
import dpeg.com.user.bean.DictBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.CallHomePhoneEvent;
import dpeg.com.user.event.HomeCLickClassEvent;
import dpeg.com.user.event.MainUpdateViewPagerEvent;
import dpeg.com.user.event.UpdateDictEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * The order of this bar's menu items must match the pager positions, because onPageSelected
     * maps a position to a menu item with getItem(position).
     */
    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.viewpager_main)
    ViewPager viewpagermain;
    private MainPageradpater pageradpater;
    /**
     * Last dictionary received from getDict; it stays empty until a response with non-null data
     * arrives, so returning to page 0 reposts nothing before then.
     */
    private List<DictBean> listdaat = new ArrayList<>();
    /**
     * Stays null until getdata succeeds with data, and callphone ignores call events while it is
     * null.
     */
    private AboutUsBean mdata = null;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);

    }

    @Override
    protected void initData() {
        // navView and viewpagermain are dereferenced below, so the view bindings must already be
        // in place when this runs.
        super.initData();
        EventBus.getDefault().register(this);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        pageradpater = new MainPageradpater(getSupportFragmentManager());
        // A limit of 5 covers the five positions this screen switches between, so the pages next
        // to the current one are not torn down when the user moves between tabs.
        viewpagermain.setOffscreenPageLimit(5);
        viewpagermain.setAdapter(pageradpater);
        viewpagermain.setCurrentItem(0);
        // getDict and getdata are started one after the other without waiting, so their responses
        // may arrive in either order; only getdata shows the loading dialog.
        getDict();
        UIUtils.SetMainActivity(this);
        getdata();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewpagermain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step when the user swipes. setSelectedItemId runs
                // mOnNavigationItemSelectedListener, which resets every icon to "_fei", and the
                // switch below then sets the "_lan" icon for this position.
                navView.setSelectedItemId(navView.getMenu().getItem(position).getItemId());
                switch (position) {
                    case 0:
                        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.image_main_home_lan);
                        // Coming back to the home page resends the cached dictionary so its
                        // subscribers refresh, but only once getDict has filled the list.
                        if (listdaat.size() > 0) {
                            EventBus.getDefault().post(new UpdateDictEvent(listdaat));
                        }
                        break;
                    case 1:
                        navView.getMenu().findItem(R.id.navigation_class).setIcon(R.mipmap.image_main_class_lan);
                        break;
                    case 2:
                        navView.getMenu().findItem(R.id.navigation_shopingcar).setIcon(R.mipmap.image_main_shoppingcar_lan);
                        break;
                    case 3:
                        navView.getMenu().findItem(R.id.navigation_detaillist).setIcon(R.mipmap.image_main_detailist_lan);
                        break;
                    case 4:
                        navView.getMenu().findItem(R.id.navigation_user).setIcon(R.mipmap.image_main_user_lan);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returning true lets the bar mark the tapped item as selected. An unknown id returns false,
     * although refreshItemIcon has already reset the icons.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            refreshItemIcon();
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // The "_lan" icon for the new page is set by onPageSelected, which the pager
                    // fires when the current item changes.
                    viewpagermain.setCurrentItem(0);
                    return true;
                case R.id.navigation_class:
                    viewpagermain.setCurrentItem(1);
                    return true;
                case R.id.navigation_shopingcar:
                    viewpagermain.setCurrentItem(2);
                    return true;
                case R.id.navigation_detaillist:
                    viewpagermain.setCurrentItem(3);
                    return true;
                case R.id.navigation_user:
                    viewpagermain.setCurrentItem(4);
                    return true;
            }
            return false;
        }
    };

    /**
     * Sets all five items to their "_fei" icon. Callers then set the one selected item back to
     * "_lan", either directly or through onPageSelected.
     */
    public void refreshItemIcon() {
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.image_main_home_fei);
        navView.getMenu().findItem(R.id.navigation_class).setIcon(R.mipmap.image_main_class_fei);
        navView.getMenu().findItem(R.id.navigation_shopingcar).setIcon(R.mipmap.image_main_shoppingcar_fei);
        navView.getMenu().findItem(R.id.navigation_detaillist).setIcon(R.mipmap.image_main_detaillist_fei);
        navView.getMenu().findItem(R.id.navigation_user).setIcon(R.mipmap.image_main_user_fei);

    }

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MainActivity.class);
        mcontext.startActivity(intent);
    }

    /**
     * Jumps to page 1. The class icon is set here directly rather than left to onPageSelected, so
     * it is still correct when page 1 is already showing and no page change fires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateVierwPager(HomeCLickClassEvent event) {
        refreshItemIcon();
        navView.getMenu().findItem(R.id.navigation_class).setIcon(R.mipmap.image_main_class_lan);
        viewpagermain.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upatePageindex(MainUpdateViewPagerEvent event) {
        // The page shown already keeps its icon, since no page selection follows to set it again.
        if (viewpagermain.getCurrentItem() != event.getIndexpage())
            refreshItemIcon();
        // ViewPager clamps an index outside its adapter's range to the nearest valid page.
        viewpagermain.setCurrentItem(event.getIndexpage());
    }

    /**
     * 获取全局字典
     */
    private void getDict() {
        // Response data is a list of DictBean. A failure only shows a toast, so listdaat and the
        // cached copy keep their previous values.
        Observable observable = ApiUtils.getApi().getdict()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DictBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DictBean>> dictbean) {

                if (dictbean.getData() != null) {
                    listdaat = dictbean.getData();
                    // Stored as a JSON string under the key "maindict", so the dictionary can be
                    // read back from SPUtils without going through this activity.
                    SPUtils.getInstance().put("maindict", new Gson().toJson(dictbean.getData()));
                    // Sent to current subscribers at once. Pages that only subscribe later receive
                    // it through the repost in onPageSelected.
                    EventBus.getDefault().post(new UpdateDictEvent(dictbean.getData()));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches the AboutUsBean that supplies the phone number. The loading dialog opened here is
     * dismissed on both success and error.
     */
    private void getdata() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getAboutus()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AboutUsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<AboutUsBean> aboutUsBeanStatusCode) {
                dismissLoadingDialog();
                // A response without data leaves mdata null, so later call events still return
                // early.
                if (aboutUsBeanStatusCode != null && aboutUsBeanStatusCode.getData() != null)
                    mdata = aboutUsBeanStatusCode.getData();

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callphone(CallHomePhoneEvent event) {
        Log.e("message", "收到广播");

        // Without a number there is nothing to dial, so the event is dropped and the user is given
        // no feedback.
        if (mdata == null || TextUtils.isEmpty(mdata.getCooperate())) {

            return;
        }
        // The call needs CALL_PHONE alone. Without it all of PERMISSION is requested, and the
        // call is placed from onRequestPermissionsResult once CALL_PHONE is granted.
        if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            isrequestCheck = true;
            if (isrequestCheck) {
                if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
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

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, so it is only called after that
     * permission has been checked. The number goes into the tel: URI as returned by the server.
     * mdata must be non-null here.
     */
    private void dialphone() {
        Log.e("callphone", mdata.getCooperate());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);    // 直接拨号
        intent.setData(Uri.parse("tel:" + mdata.getCooperate()));
        startActivity(intent);
    }

    // 提示权限 Helper
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        // 拒绝, 提示无法拨打电话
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

    // 启动应用的设置
    private void startAppSettings() {
        // "package:" followed by this app's package name makes the settings screen open the
        // details page for this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    /**
     * 权限检查相关
     */
    private boolean isrequestCheck;
    /**
     * Sent with every request from requestPermissions and compared in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 权限请求码

    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    private static final int REQUEST_CODE_HEAD = 0x0123;
    /**
     * Requested together in one call. callphone requires only CALL_PHONE to be granted.
     */
    static final String[] PERMISSION = new String[]{    //所有权限
            Manifest.permission.CALL_PHONE,  //打电话
            Manifest.permission.READ_EXTERNAL_STORAGE, //读取内部存储
            Manifest.permission.ACCESS_COARSE_LOCATION, //模糊定位
            Manifest.permission.ACCESS_FINE_LOCATION, // 精准定位
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储权限

            Manifest.permission.READ_EXTERNAL_STORAGE, //读取存储
            Manifest.permission.READ_PHONE_STATE,//读取手机状态

    };

    private void requestPermissions(String... permission) {

        // The user's answer comes back asynchronously through onRequestPermissionsResult with
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a request made by callphone (isrequestCheck set) is answered here: a granted
        // CALL_PHONE places the call, a denial shows the dialog pointing to app settings.
        if (requestCode == PERMISSION_REQUEST_CODE && isrequestCheck) {
            isrequestCheck = false;
            // Only CALL_PHONE is checked here, not grantResults, so denying the other permissions
            // in PERMISSION does not stop the call.
            if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                dialphone();
            } else {
                showMissingPermissionDialog();
            }
        }
    }

    /**
     * Returns false at the first denied result. An empty array returns true.
     */
    private boolean hasAllPermissionGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

}
