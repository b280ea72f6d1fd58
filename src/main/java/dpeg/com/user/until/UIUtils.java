/*
 * Static view helpers plus a holder for one Activity reference.
 */
package dpeg.com.user.until;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

public class UIUtils {
    private static Activity mainActivity;

    public static void SetMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public static View inflate(Context context, int layoutId) {
        // With no parent, the root view's XML layout params are not applied until it is added
        // somewhere.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int dip2px(int dip) {
        // Uses the system display density; adding 0.5 rounds to nearest, e.g. 10dip at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
