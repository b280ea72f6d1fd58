/*
 * Initializes the utility library with the application at startup, so its toast, preference and
 * activity helpers work across the app.
 */
package dpeg.com.user.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
