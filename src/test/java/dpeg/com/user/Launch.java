/*
 * Walks through the app's screens without testing anything. It builds the launcher activity, gives
 * each screen up to 40 rounds of idling the main looper and sleeping 50 ms (about two seconds) to
 * start another activity, and then prints the screen's name, a mark if it is finishing, and its
 * visible texts from AppTest.texts. The walk stops when a screen starts nothing in that time, or
 * when its intent names no component.
 */
package dpeg.com.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * 程序的启动（不是测试，mvn test 不运行它）：mvn -q test -Dtest=Launch
 * 9090 端口没有后台应答时在本进程启动替身后台；按清单的 LAUNCHER 打开 IndexActivity，
 * 再跟着 app 自己打开的页面一个个走下去（不输入、不点击），打印每个页面和上面看得到的文字。
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        try {
            // A successful connection means a server already answers on 9090, so none is started
            // here.
            new Socket("127.0.0.1", 9090).close();
        } catch (IOException e) {
            ShopServer.start(9090);
        }
        // This is set before any activity is built, so every request goes to port 9090, whichever
        // server answers there.
        System.setProperty("app.baseUrl", "http://127.0.0.1:9090/");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An intent without a component, such as an implicit one, cannot be built into an
        // activity, so the walk ends.
        while (intent != null && intent.getComponent() != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // 主线程跑一会儿，等请求回来或 app 打开下一个页面
            for (int i = 0; i < 40 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                // This takes the first intent the screen started and removes it from the queue of
                // started activities.
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? "（已关闭）" : "")
                    + ": " + AppTest.texts(activity.getWindow().getDecorView()));
        }
    }
}
