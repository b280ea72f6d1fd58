/*
 * Connects PayForMangerActivity's annotated fields and click handlers to the views of its layout
 * for ButterKnife, and later releases them. The constructor looks up each view by id, stores it in
 * the matching field, and installs DebouncingOnClickListener instances that forward taps to the
 * activity's handler methods. The six clickable views are also kept in this object's own fields,
 * so that unbind can detach their listeners after it has nulled the activity's fields.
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

public class PayForMangerActivity_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null.
     */
    private PayForMangerActivity target;

    private View view7f09006e;
    private View view7f090122;
    private View view7f090123;
    private View view7f090124;
    private View view7f090125;
    private View view7f0900fb;

    @UiThread
    public PayForMangerActivity_ViewBinding(PayForMangerActivity target) {
        // Searches the activity's whole window through its decor view, so the layout must already
        // be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForMangerActivity_ViewBinding(final PayForMangerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that message.
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", ImageView.class);
        target.image_4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", ImageView.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tvXinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tvXinyong'", TextView.class);
        // button_payfor is looked up once and used both for the field cast and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.button_payfor, "field 'buttonPayfor' and method 'PayForButtonClick'");
        target.buttonPayfor = Utils.castView(view, R.id.button_payfor, "field 'buttonPayfor'", TextView.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PayForButtonClick();
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The four rows share ClickPayForType, which receives the tapped view and branches on its
        // id.
        view = Utils.findRequiredView(source, R.id.lin_1, "method 'ClickPayForType'");
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickPayForType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_2, "method 'ClickPayForType'");
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickPayForType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_3, "method 'ClickPayForType'");
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickPayForType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_4, "method 'ClickPayForType'");
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickPayForType(p0);
            }
        });
        // The back arrow has two bound handlers, and each tap calls finishactivity and then
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity' and method 'onViewClicked'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishactivity();
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForMangerActivity target = this.target;
        // A second call fails here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.tv_titlename = null;
        target.tvPrice1 = null;
        target.tvPrice2 = null;
        target.tvXinyong = null;
        target.buttonPayfor = null;
        target.tv_time = null;

        // Each listener holds the activity through target, so removing the listeners drops those
        // references from the views.
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
    }
}
