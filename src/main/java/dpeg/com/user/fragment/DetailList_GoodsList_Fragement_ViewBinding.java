/*
 * Assigns the four views of DetailList_GoodsList_Fragement by id from the source view: the
 * empty-state text, the empty-state container, the recycler and the refresh layout. unbind nulls
 * them so the fragment no longer holds those views, and calling unbind a second time throws
 * IllegalStateException.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

public class DetailList_GoodsList_Fragement_ViewBinding implements Unbinder {
  private DetailList_GoodsList_Fragement target;

  @UiThread
  public DetailList_GoodsList_Fragement_ViewBinding(DetailList_GoodsList_Fragement target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the requested
    // class.
    target.tvNulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tvNulldata'", TextView.class);
    target.linNulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'linNulldata'", LinearLayout.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailList_GoodsList_Fragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a second unbind fail the check
    // above.
    this.target = null;

    target.tvNulldata = null;
    target.linNulldata = null;
    target.recyclerviewList = null;
    target.refreshLayout = null;
  }
}
