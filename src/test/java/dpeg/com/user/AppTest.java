package dpeg.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import dpeg.com.user.bean.LoginDataBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.rxjava.Api;
import dpeg.com.user.rxjava.ApiUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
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

    /** Starts the activity the app asked for last, checking it is of the expected class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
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

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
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
