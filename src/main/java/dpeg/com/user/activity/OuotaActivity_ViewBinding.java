/*
 * Binds OuotaActivity's list, summary text views and refresh layout by resource id, and attaches
 * one click listener to the back image. unbind() nulls those fields, removes the listener, and
 * throws if called again.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

public class OuotaActivity_ViewBinding implements Unbinder {
  private OuotaActivity target;

  private View imageReturnBackView;

  @UiThread
  public OuotaActivity_ViewBinding(OuotaActivity target) {
    // Looks views up in the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OuotaActivity_ViewBinding(final OuotaActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back image has no field on the target. It is looked up only to receive the listener, and
    // the error text names both handler methods.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity' and method 'onViewClicked'");
    imageReturnBackView = view;
    // A single debounced click runs finishactivity() and then onViewClicked(), in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OuotaActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_list = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvTime = null;
    target.refreshLayout = null;

    // Removing the listener drops its captured reference to the activity.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
