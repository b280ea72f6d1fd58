/*
 * Fills RedPacketFragment's list and refresh-layout fields from the given root view at
 * construction, and drops both references in unbind, which may run only once per binder.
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

public class RedPacketFragment_ViewBinding implements Unbinder {
  private RedPacketFragment target;

  @UiThread
  public RedPacketFragment_ViewBinding(RedPacketFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is missing or is not a RecyclerView, instead
    // of leaving the field null.
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerview_list = null;
    target.refreshLayout = null;
  }
}
