/*
 * ButterKnife binder that, when constructed, looks up the list and refresh views in the fragment's
 * root view and writes them into BalanceFragmnet's fields; unbind clears those fields again.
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

public class BalanceFragmnet_ViewBinding implements Unbinder {
  private BalanceFragmnet target;

  @UiThread
  public BalanceFragmnet_ViewBinding(BalanceFragmnet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout change fails right here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
