/*
 * Drives the app's start-up screens end to end under Robolectric: the first-run intro,
 * registration with an SMS code and a store choice, login, the main screen's tab switching and the
 * call-phone event. The form helpers address the register and login rows by position. Row 0 is the
 * phone, row 1 the code, row 2 the region on the register form or the store on the login form, and
 * row 3 the store on the register form. Each test steps through screens in the order a user would,
 * and takes every newly started activity with next. Login state carries between steps through
 * SPUtils preferences, and registered() empties them so a phone with an account starts logged out.
 */
package dpeg.com.user.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dpeg.com.user.AppTest;
import dpeg.com.user.R;
import dpeg.com.user.activity.ChoiceAreaActivity;
import dpeg.com.user.activity.ChoiceCityActivity;
import dpeg.com.user.activity.FlashActivity;
import dpeg.com.user.activity.IndexActivity;
import dpeg.com.user.activity.LoginActivity;
import dpeg.com.user.activity.MainActivity;
import dpeg.com.user.activity.RegisterActivity;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.CallHomePhoneEvent;
import dpeg.com.user.event.MainUpdateViewPagerEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTest {

    /** Row i of a form made of RegisterInputView rows. */
    private static View row(Activity activity, int i) {
        // Rows are looked up by their position in lin_input, so reordering the form's rows breaks
        // every helper and test that passes these indexes.
        return ((ViewGroup) activity.findViewById(R.id.lin_input)).getChildAt(i);
    }

    /** Taps the list row showing the texts, once it is there. */
    private static void clickRow(Activity activity, int list, String... shown) {
        RecyclerView view = activity.findViewById(list);
        // A one-element array lets the lambda hand the matching row back out, since a lambda can
        // only capture effectively final locals.
        View[] found = new View[1];
        waitUntil(() -> {
            // Only the children the RecyclerView has laid out are scanned, and the loop stops at
            // the first one whose texts include every string in shown.
            for (int i = 0; i < view.getChildCount() && found[0] == null; i++) {
                found[0] = texts(view.getChildAt(i)).containsAll(Arrays.asList(shown)) ? view.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        // The wait has returned, so found[0] holds the matching row and is not null here.
        click(found[0]);
    }

    /** Types the phone and the code the server sends it on a login or register form. */
    private static void phoneAndCode(Activity activity, String phone) {
        // Row 0 takes the phone, and tapping row 1's get-code button asks the server to send a
        // code to that phone.
        type(row(activity, 0), R.id.edi_inputdata, phone);
        click(row(activity, 1).findViewById(R.id.tv_getcode));
        // 发送成功后按钮开始倒计时
        waitUntil(() -> text(row(activity, 1), R.id.tv_getcode).startsWith("重新获取"));
        // The code is read back by phone only after the button shows its countdown, so the send
        // request has been answered before lastCode is asked.
        type(row(activity, 1), R.id.edi_inputdata, server.lastCode(phone));
    }

    /** Picks 浙江省 杭州市 西湖区 and then the store (shown as 已注册 or 未注册) on the register form. */
    private void pickStore(RegisterActivity register, String store, String status) {
        // Row 2 opens the region picker, and province, city and district are all chosen in the
        // same list, which is refilled after each tap; clickRow waits for each level's row before
        // tapping it.
        click(row(register, 2).findViewById(R.id.tv_hint));
        ChoiceCityActivity city = next(ChoiceCityActivity.class);
        clickRow(city, R.id.recyclerview_city, "浙江省");
        clickRow(city, R.id.recyclerview_city, "杭州市");
        clickRow(city, R.id.recyclerview_city, "西湖区");
        // Picking the district closes the picker and writes the three names, joined by spaces,
        // back into row 2.
        assertTrue(city.isFinishing());
        assertEquals("浙江省 杭州市 西湖区", text(row(register, 2), R.id.tv_hint));
        click(row(register, 3).findViewById(R.id.tv_hint));
        ChoiceAreaActivity area = next(ChoiceAreaActivity.class);
        // The store row must show both the name and its registration status, because the status
        // decides where the app goes next, as the two register tests show.
        clickRow(area, R.id.recyclerview_list, store, status);
        assertTrue(area.isFinishing());
    }

    /** Picks the first store the login screen lists for the phone. */
    private static void pickLoginStore(LoginActivity login) {
        click(row(login, 2).findViewById(R.id.tv_hint));
        // The stores are offered in an alert dialog, and clickOnItem(0) picks its first list item.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /** A registered phone, with nothing stored on this device. */
    private static String registered() {
        // login() serves only to get a phone that has an account; clearing SPUtils afterwards
        // drops what it stored, so the next screen starts logged out.
        String phone = login();
        SPUtils.getInstance().clear();
        return phone;
    }

    private LoginActivity openLogin() {
        // With the first-open flag already set, IndexActivity skips the intro and opens
        // LoginActivity, the path firstOpenGoesThroughIntroToLogin checks the other way round.
        SPUtils.getInstance().put(Contans.FRISSTOPENAPP, true);
        start(IndexActivity.class);
        return next(LoginActivity.class);
    }

    @Test
    public void firstOpenGoesThroughIntroToLogin() {
        // No first-open flag is stored yet, so IndexActivity opens the intro pager instead of the
        // login screen.
        start(IndexActivity.class);
        FlashActivity flash = next(FlashActivity.class);
        ((ViewPager) flash.findViewById(R.id.viewpager_flash)).setCurrentItem(2);
        // The go-to-login button is checked on page 2, and the flag stays false until that button
        // is tapped.
        assertEquals("立即体验", text(flash.getWindow().getDecorView(), R.id.btn_gotologin));
        assertFalse(SPUtils.getInstance().getBoolean(Contans.FRISSTOPENAPP));
        click(flash, R.id.btn_gotologin);
        assertTrue(SPUtils.getInstance().getBoolean(Contans.FRISSTOPENAPP));
        next(LoginActivity.class);
        // 之后打开直接到登录
        start(IndexActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void registerWithCodeFromServer() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        // A fresh phone with no account, so the server sends it a code and accepts the
        // registration.
        String phone = newPhone();
        phoneAndCode(register, phone);
        pickStore(register, "西湖冻品旗舰店", "未注册");
        // 选了未注册的门店：回到注册页（singleTask，即打开着的那个）
        started(RegisterActivity.class);
        assertEquals("西湖冻品旗舰店", text(row(register, 3), R.id.tv_hint));
        // This first tap is made with the agreement box unchecked, so it is refused with a toast
        // and the screen stays open.
        click(register, R.id.btn_register);
        assertEquals("请阅读并同意用户协议和隐私协议", lastToast());
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.btn_register);
        // Registration is answered asynchronously, so the test waits for the screen to finish
        // before reading the toast.
        waitUntil(register::isFinishing);
        assertEquals("注册成功", lastToast());
        // After a successful registration the open login screen's store row holds the store that
        // was just registered.
        assertEquals("西湖冻品旗舰店", text(row(login, 2), R.id.tv_hint));
        // The server then lists that store for the phone, under id 1.
        assertEquals("1", api().getagentlis(phone).blockingFirst().getData().get(0).getId());
    }

    @Test
    public void loginLandsOnHomeTab() {
        String phone = registered();
        LoginActivity login = openLogin();
        phoneAndCode(login, phone);
        pickLoginStore(login);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // A successful login stores the phone, the login response carrying a token, and the store
        // path in SPUtils.
        assertEquals(phone, SPUtils.getInstance().getString(Contans.PHONE));
        assertTrue(SPUtils.getInstance().getString(Contans.LOGINDATA).contains("token"));
        assertTrue(SPUtils.getInstance().getString(Contans.PATH).contains("西湖冻品旗舰店"));
        MainActivity main = next(MainActivity.class);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        // Home content is loaded from the server, so the test waits for a known product name; the
        // main dictionary is then cached under the key maindict.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("冷冻五花肉"));
        assertTrue(SPUtils.getInstance().getString("maindict").contains("商品标签"));
        // 已登录时打开登录页直接进入首页
        start(LoginActivity.class);
        next(MainActivity.class);
    }

    @Test
    public void storeAlreadyRegisteredGoesBackToLoginWithIt() {
        String phone = registered();
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        // Only the phone is typed and no code is requested, because picking a store that is
        // already registered ends the registration early.
        type(row(register, 0), R.id.edi_inputdata, phone);
        pickStore(register, "西湖冻品旗舰店", "已注册");
        assertTrue(register.isFinishing());
        // Finishing the register screen goes back to login without starting any new activity, and
        // login's store row is filled with the picked store.
        assertNull(nextIntent());
        assertEquals("西湖冻品旗舰店", text(row(login, 2), R.id.tv_hint));
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() {
        LoginActivity login = openLogin();
        type(row(login, 0), R.id.edi_inputdata, newPhone());
        // For a phone without an account, tapping the store row shows this toast instead of a
        // store list.
        click(row(login, 2).findViewById(R.id.tv_hint));
        waitUntil(() -> "该手机号还没有注册门店，请先注册".equals(lastToast()));
        String phone = registered();
        phoneAndCode(login, phone);
        // The sent code is overwritten with a fixed value, so the login request carries a code the
        // server refuses.
        type(row(login, 1), R.id.edi_inputdata, "000000");
        pickLoginStore(login);
        click(login, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A refused login keeps the screen open, stores no login data and starts nothing.
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getInstance().getString(Contans.LOGINDATA));
        assertNull(nextIntent());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        login();
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // Menu items in pager order: item i selects page i.
        int[] items = {R.id.navigation_home, R.id.navigation_class, R.id.navigation_shopingcar,
                R.id.navigation_detaillist, R.id.navigation_user};
        // Walking from the last item to the first makes every click move the pager away from its
        // current page, including the final click on page 0.
        for (int i = items.length - 1; i >= 0; i--) {
            click(main, items[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        // 滑动翻页时底部栏跟着走；首页的分类和 MainUpdateViewPagerEvent 也切换页面
        pager.setCurrentItem(3);
        // The pager's page listener has to run before the bottom bar's selected item is read.
        idle();
        assertEquals(R.id.navigation_detaillist, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        pager.setCurrentItem(0);
        // Tapping a category on the home page switches the pager to page 1.
        clickRow(main, R.id.recyclerview_class, "水产海鲜");
        assertEquals(1, pager.getCurrentItem());
        // The event carries the target page; the pager moves to it and the page listener updates
        // the bottom bar to match.
        EventBus.getDefault().post(new MainUpdateViewPagerEvent(2));
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.navigation_shopingcar, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /** Answers the permission request as the system does: CALL_PHONE as given, the rest denied. */
    private static void answerCall(Activity activity, Intent request, int callPhone) {
        // The result is built the way the platform's permission activity returns it, as name and
        // result arrays of equal length; CALL_PHONE is expected first in the request, so only
        // index 0 gets callPhone and every other index stays denied.
        String[] names = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        results[0] = callPhone;
        // Delivering the result through receiveResult lets the activity's own permission handling
        // run as it would after a real prompt.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void phoneEventDialsAboutUsNumberOnceAllowed() {
        login();
        MainActivity main = start(MainActivity.class);
        // 号码（getAboutus）到了，加载框关闭；没有权限时先申请权限，不拨号
        waitUntil(() -> !loading());
        EventBus.getDefault().post(new CallHomePhoneEvent());
        // Without the permission, the first event starts the permission request activity instead
        // of a dial intent.
        Intent request = nextIntent();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // 拒绝：提示缺少权限；只允许打电话（拒绝定位、存储）：拨号，之后直接拨号
        answerCall(main, request, PackageManager.PERMISSION_DENIED);
        // A denial shows a dialog saying the permission is missing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        EventBus.getDefault().post(new CallHomePhoneEvent());
        request = nextIntent();
        // The permission is also granted on the application, so the check the activity makes on
        // later events passes without another prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answerCall(main, request, PackageManager.PERMISSION_GRANTED);
        assertEquals("tel:400-800-1234", nextIntent().getDataString());
        EventBus.getDefault().post(new CallHomePhoneEvent());
        // Once the permission is granted, the next event dials at once with no second request.
        assertEquals("tel:400-800-1234", nextIntent().getDataString());
        grantCallPermissions();
        EventBus.getDefault().post(new CallHomePhoneEvent());
        Intent call = nextIntent();
        // After grantCallPermissions the event starts an ACTION_CALL intent carrying the same
        // number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
