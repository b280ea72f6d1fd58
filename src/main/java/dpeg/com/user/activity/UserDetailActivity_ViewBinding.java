/*
 * Wires a UserDetailActivity to its layout. The constructor looks up five views and stores them in
 * the activity's fields. It also attaches click listeners to five more views, which call back into
 * the activity, and keeps those views in its own fields. unbind reverses both steps and may run
 * only once; afterwards the activity's view fields are null and the clickable views have no
 * listener.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

//用户详情页面
public class UserDetailActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity, set by the constructor and nulled by unbind, which uses null to detect a
     * second call.
     */
    private UserDetailActivity target;

    /**
     * Each of these five fields keeps a clickable view only so unbind can remove its listener.
     */
    private View view7f090674;

    private View view7f09054d;

    private View view7f090535;

    private View view7f09050f;

    private View view7f0904a6;

    /**
     * Uses the activity window's decor view as the root, so the lookups search the whole window.
     */
    @UiThread
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing from source or the view has the wrong type, so a
     * layout change fails at bind time instead of leaving a null field.
     */
    @UiThread
    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.tv_rightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
        view7f090674 = view;
        // The debouncing listener ignores a further click until the current one has been handled
        // on the main thread, so a quick double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishactivity();
            }
        });
        // The nickname, phone and avatar rows all call gotoUpdateActivity with the tapped view,
        // which is the only thing that tells the three rows apart to that method.
        view = Utils.findRequiredView(source, R.id.lin_updatenickname, "method 'gotoUpdateActivity'");
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUpdateActivity(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_updatephone, "method 'gotoUpdateActivity'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUpdateActivity(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choiceheand, "method 'gotoUpdateActivity'");
        view7f09050f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUpdateActivity(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginout, "method 'loginOut'");
        view7f0904a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second call throws here instead of dereferencing the view fields that the first call
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_titlename = null;
        target.tv_rightdata = null;
        target.tv_nickname = null;
        target.tv_phone = null;
        target.image_head = null;

        // Removing listeners drops the anonymous classes that hold the activity, so the views no
        // longer keep it reachable.
        view7f090674.setOnClickListener(null);
        view7f090674 = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f09050f.setOnClickListener(null);
        view7f09050f = null;
        view7f0904a6.setOnClickListener(null);
        view7f0904a6 = null;
    }
}
