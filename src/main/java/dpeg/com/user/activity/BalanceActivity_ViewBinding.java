/*
 * Assigns BalanceActivity's container, pager and price fields from views under a root, and wires
 * the back image to returnbackactivity. unbind reverses both steps.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Retained so that unbind can clear the back image's click listener.
   */
  private View view7f0900fb;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // lin_main must be a LinearLayout because the activity inserts the tab bar into it at index 0;
    // a missing or mistyped view throws here.
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f0900fb = view;
    // Debouncing drops extra taps in quick succession, so returnbackactivity runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_main = null;
    target.viewpager = null;
    target.tv_price = null;

    // Removing the listener drops the reference back to the activity held by the anonymous
    // listener.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
