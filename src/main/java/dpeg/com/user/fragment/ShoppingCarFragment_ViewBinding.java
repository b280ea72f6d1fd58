/*
 * Connects the cart fragment to its layout. The constructor finds each required view by id, stores
 * it in the fragment's fields, and attaches debouncing click listeners that forward to
 * onViewClicked or gotoMain. Every view that gets a listener is also kept in a field so unbind can
 * detach it. unbind clears target first, so a second call throws instead of running twice.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShoppingCarFragment target;

  private View checkBoxView;

  private View tvRightdataView;

  private View textChoiceallView;

  private View tvBuynowView;

  private View linGotomainView;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the view is missing or has the
    // wrong type.
    target.gridview_shopinggoods = Utils.findRequiredViewAsType(source, R.id.gridview_shopinggoods, "field 'gridview_shopinggoods'", MyGridView.class);
    target.linNulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'linNulldata'", NestedScrollView.class);
    target.recyclerviewLis = Utils.findRequiredViewAsType(source, R.id.recyclerview_lis, "field 'recyclerviewLis'", RecyclerView.class);
    // check_box is both a field and a click source, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    // The debouncing listener drops extra clicks that arrive before it resets, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.linShipingcar = Utils.findRequiredViewAsType(source, R.id.lin_shipingcar, "field 'linShipingcar'", LinearLayout.class);
    // tv_rightdata, text_choiceall and tv_buynow get only click handlers, with no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "method 'onViewClicked'");
    tvRightdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_choiceall, "method 'onViewClicked'");
    textChoiceallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buynow, "method 'onViewClicked'");
    tvBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gotomain, "method 'gotoMain'");
    linGotomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // Guards against a second unbind, since the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview_shopinggoods = null;
    target.linNulldata = null;
    target.recyclerviewLis = null;
    target.checkBox = null;
    target.tvAllprice = null;
    target.linShipingcar = null;

    // Detaching the listeners keeps the views from holding a reference back to the fragment after
    // unbinding.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvRightdataView.setOnClickListener(null);
    tvRightdataView = null;
    textChoiceallView.setOnClickListener(null);
    textChoiceallView = null;
    tvBuynowView.setOnClickListener(null);
    tvBuynowView = null;
    linGotomainView.setOnClickListener(null);
    linGotomainView = null;
  }
}
