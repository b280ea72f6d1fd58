/*
 * Binds OrderListFragment's RecyclerView and SmartRefreshLayout from the inflated root view in the
 * constructor, then nulls them in unbind so the fragment holds no views after its view is gone.
 */
package dpeg.com.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view class throws an exception that names
    // the field.
    target.recyclerview_orderlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderlist, "field 'recyclerview_orderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use; calling it again throws
    // IllegalStateException.
    this.target = null;

    target.recyclerview_orderlist = null;
    target.refreshLayout = null;
  }
}
