package dpeg.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import dpeg.com.user.activity.MainActivity;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.LoginDataBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.rxjava.Api;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Base of the app's tests: the stand-in server runs in this JVM, the app's base URL points at it,
 * and each test starts with empty settings and a fresh EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("app.baseUrl", server.getBaseUrl());
        SPUtils.getInstance().clear();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    protected static Api api() {
        return ApiUtils.getApi();
    }

    /** Registers the phone with store 1 (if new) and logs it in, storing what LoginActivity stores. */
    protected static String login(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("companyId", "1");
        api().getCode(phone).blockingFirst();
        map.put("code", server.lastCode(phone));
        api().regiterUser(map).blockingFirst();
        api().getCode(phone).blockingFirst();
        map.put("code", server.lastCode(phone));
        LoginDataBean data = api().login(map).blockingFirst().getData();
        assertNotNull("login refused", data);
        RegisterStoreBean store = new RegisterStoreBean();
        store.setId("1");
        SPUtils.getInstance().put(Contans.LOGINDATA, new Gson().toJson(data));
        SPUtils.getInstance().put(Contans.PHONE, phone);
        SPUtils.getInstance().put(Contans.PATH, new Gson().toJson(store));
        return phone;
    }

    /** A new user, registered and logged in. */
    protected static String login() {
        return login(newPhone());
    }

    // ---- server set-up through the Api, for the logged-in user ----

    /** The data of a reply, checked to be a success. */
    protected static <T> T ok(Observable<StatusCode<T>> call) {
        StatusCode<T> status = call.blockingFirst();
        assertEquals(status.getMessage(), 200, status.getCode());
        return status.getData();
    }

    protected static void addToCart(String normsId, int number) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("normsId", normsId);
        map.put("number", number);
        ok(api().addGoodstoshopingcar(map));
    }

    /** An address in 西湖区 (the first one added is the default). */
    protected static void addAddress(String consignee) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("region", 330106);
        map.put("consignee", consignee);
        map.put("phone", "13912345678");
        map.put("address", "文三路1号");
        ok(api().AddPath(map));
    }

    /** Recharges as AddBalancePayActivity does once Alipay answers paid (300 gives 30 and 330 experience). */
    @SuppressWarnings("unchecked")
    protected static void recharge(String amount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", 1);
        map.put("amount", amount);
        Map<String, Object> pre = (Map<String, Object>) ok(api().Rechargemoney(map));
        map.put("orderNo", pre.get("orderNo"));
        map.put("payConfigId", pre.get("payConfigId"));
        ok(api().Rechargemoneycallback(map));
    }

    /**
     * Puts one of the norms in the cart and orders the whole cart for delivery to the default address
     * (adding one if there is none), as CreateOrderFragment1 does; couponId may be null.
     */
    protected static CreateOrderBean createOrder(String normsId, String couponId) {
        if (ok(api().getAddreessList()).isEmpty()) addAddress("张三");
        String addressId = null;
        for (AddressListBean a : ok(api().getAddreessList())) {
            if (a.isIsDefault()) addressId = a.getId();
        }
        addToCart(normsId, 1);
        List<String> cartIds = new ArrayList<>();
        for (ShopingCarBean c : ok(api().getShopingcarlist(1, 20))) cartIds.add(c.getId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", cartIds);
        map.put("invoice", false);
        map.put("deliveryType", 0);
        map.put("frozenAddressId", addressId);
        map.put("serviceTime", "今天 7:30-12:00");
        map.put("remark", "");
        map.put("couponId", couponId);
        return ok(api().Createorder(map));
    }

    /** Pays as PayForMangerActivity does (pay/create, then callBack): 3 balance, 4 credit. */
    protected static void pay(String orderNo, int payType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payType", payType);
        ok(api().Payfor(map));
        ok(api().PayforHd(map));
    }

    /** Grants what MainActivity asks for before it dials (all of its list, not just CALL_PHONE). */
    protected static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    // ---- screens ----

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** MainActivity on a tab (0 首页, 1 分类, 2 购物车, 3 清单, 4 我的). */
    protected MainActivity openMain(int tab) {
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(tab);
        idle();
        return main;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of the page whose intent_type argument is the type. */
    protected static View page(FragmentManager manager, int type) {
        for (Fragment f : manager.getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(Contans.INTENT_TYPE, -1) == type) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    /** Shows the activity again after the one started on top of it finished. */
    protected void backTo(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** The intent the app started last, checked to be for the class (the activity is not started). */
    protected static Intent started(Class<?> cls) {
        Intent intent = nextIntent();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity the app asked for last, checking it is of the expected class. */
    protected <T extends Activity> T next(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** Waits until the app starts something (after a request has answered) and returns its intent. */
    protected static Intent awaitIntent() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextIntent();
    }

    /** Waits until the app starts the activity (after a request has answered), then starts it. */
    protected <T extends Activity> T awaitNext(Class<T> cls) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(cls);
    }

    protected static Intent nextIntent() {
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        return intent;
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- views ----

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Taps the view showing exactly this text in a showing dialog (a menu row, an alert button). */
    protected static void clickInDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView view = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (view != null) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Whether a dialog shows, as the loading dialog does while a screen's request runs. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) return true;
        }
        return false;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static void type(Activity activity, int id, String value) {
        type(activity.getWindow().getDecorView(), id, value);
    }

    /** Lays the view out 1080 wide and tall enough to hold every row, so lists bind all their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The texts shown under the view once laid out, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(laidOut(view), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The TextView under root showing exactly the text once laid out, or null. */
    protected static TextView find(View root, String text) {
        return textView(laidOut(root), text);
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the latest toast, also when it shows a custom view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
