/*
 * Binds GoodsListActivity's title, list and refresh layout fields to views in its window and sends
 * clicks on the back icon to finishactivity through a debouncing listener. unbind, allowed once,
 * nulls those fields and removes the listener.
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

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View imageReturnBackView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches from the decor view, so the activity's layout must already be set; each required
    // lookup throws if its id is missing or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
    // initData and initEvent use these fields directly, so they are null until this constructor
    // has run.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    imageReturnBackView = view;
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
    GoodsListActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_goods = null;
    target.refreshLayout = null;

    // The listener holds the activity, so it is cleared before the view reference is dropped.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
