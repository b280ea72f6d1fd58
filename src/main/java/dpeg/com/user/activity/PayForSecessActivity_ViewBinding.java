/*
 * Connects PayForSecessActivity's annotated fields to the views found by id under a root view. It
 * also sends clicks from the back image and the two buttons into onViewClicked through debouncing
 * listeners. unbind reverses both the field assignments and the listeners. A second call to unbind
 * throws IllegalStateException because target is already null.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class PayForSecessActivity_ViewBinding implements Unbinder {
  private PayForSecessActivity target;

  private View view2131296507;

  private View view2131296355;

  private View view2131296354;

  @UiThread
  public PayForSecessActivity_ViewBinding(PayForSecessActivity target) {
    // Uses the window's decor view as the root, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForSecessActivity_ViewBinding(final PayForSecessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvNameandrpath = Utils.findRequiredViewAsType(source, R.id.tv_nameandrpath, "field 'tvNameandrpath'", TextView.class);
    target.linShouhuor = Utils.findRequiredViewAsType(source, R.id.lin_shouhuor, "field 'linShouhuor'", LinearLayout.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.linPath = Utils.findRequiredViewAsType(source, R.id.lin_path, "field 'linPath'", LinearLayout.class);
    // Each clickable view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view2131296507 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotoorder, "method 'onViewClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotobuy, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForSecessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call reach the exception above.
    this.target = null;

    target.tv_titlename = null;
    target.tvOrdernum = null;
    target.tvPaymoney = null;
    target.tvPaytype = null;
    target.tvNameandrpath = null;
    target.linShouhuor = null;
    target.tvPath = null;
    target.linPath = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
