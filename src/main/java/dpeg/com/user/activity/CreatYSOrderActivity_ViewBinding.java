/*
 * Connects CreatYSOrderActivity's annotated fields and its click handler to views in the
 * activity's layout, and undoes that link in unbind. The constructor looks up each view by id and
 * assigns the seven fields. It also wires the back and submit views to onViewClicked through
 * DebouncingOnClickListener. Those two clickable views are kept in fields so unbind can remove
 * their listeners.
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

import dpeg.com.user.R;

public class CreatYSOrderActivity_ViewBinding implements Unbinder {
  private CreatYSOrderActivity target;

  private View view2131296507;

  private View view2131296986;

  @UiThread
  public CreatYSOrderActivity_ViewBinding(CreatYSOrderActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatYSOrderActivity_ViewBinding(final CreatYSOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.recyclerviewOrderlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderlist, "field 'recyclerviewOrderlist'", RecyclerView.class);
    target.tvGoodsize = Utils.findRequiredViewAsType(source, R.id.tv_goodsize, "field 'tvGoodsize'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view2131296507 = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first click. This keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitdata, "method 'onViewClicked'");
    view2131296986 = view;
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
    CreatYSOrderActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.recyclerviewOrderlist = null;
    target.tvGoodsize = null;
    target.tvPrice1 = null;
    target.tvTime = null;
    target.tvPrice2 = null;
    target.tvAllprice = null;

    // Removing the listeners means the views no longer reference the activity through the click
    // callbacks.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
