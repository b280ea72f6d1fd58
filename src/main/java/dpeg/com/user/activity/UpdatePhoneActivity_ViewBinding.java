/*
 * Binds UpdatePhoneActivity to its layout. The constructor looks up the five annotated views in
 * the given root, stores them in the activity's fields, and attaches debounced click listeners
 * that call getcode, Submitdata and finishactivity. unbind reverses this by clearing the fields
 * and listeners, and may run only once per binding.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a second call.
     */
    private UpdatePhoneActivity target;

    /**
     * These fields hold the clicked views only so that unbind can remove the listeners from the
     * same views.
     */
    private View view2131296915;
    private View view2131296358;
    private View view2131296507;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.tv_rightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
        target.edi_phone = Utils.findRequiredViewAsType(source, R.id.edi_phone, "field 'edi_phone'", EditText.class);
        target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_code, "field 'edi_code'", EditText.class);
        // tv_getcode is both a bound field and a click target, so the view is looked up once, cast
        // into the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'getcode'");
        target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
        view2131296915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getcode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submitdata, "method 'Submitdata'");
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Submitdata();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishactivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_titlename = null;
        target.tv_rightdata = null;
        target.edi_phone = null;
        target.edi_code = null;
        target.tv_getcode = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131296915.setOnClickListener(null);
        view2131296915 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
    }
}
