/*
 * Connects the views of the fragment's layout to the fragment's fields, and forwards taps on two
 * areas to its onViewClicked method, using ButterKnife's Unbinder pattern. The constructor finds
 * every view up front, so a layout that lacks any listed id, or has it with the wrong type, fails
 * at bind time and not later. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class PayforYForderFragmnet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here marks the bindings as already cleared.
   */
  private PayforYForderFragmnet target;

  /**
   * These two kept references let unbind remove the click listeners; lin_choicepath has no field
   * on the fragment, so this is its only handle.
   */
  private View viewLinChoicetime;

  private View viewLinChoicepath;

  @UiThread
  public PayforYForderFragmnet_ViewBinding(final PayforYForderFragmnet target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing, and the quoted text names
    // the field in that error message.
    target.tvNameandrpath = Utils.findRequiredViewAsType(source, R.id.tv_nameandrpath, "field 'tvNameandrpath'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.gridviewOrdergoods = Utils.findRequiredViewAsType(source, R.id.gridview_ordergoods, "field 'gridviewOrdergoods'", MyGridView.class);
    target.tvGoodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'tvGoodsnumber'", TextView.class);
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvYunefei = Utils.findRequiredViewAsType(source, R.id.tv_yunefei, "field 'tvYunefei'", TextView.class);
    target.tvChoicetime = Utils.findRequiredViewAsType(source, R.id.tv_choicetime, "field 'tvChoicetime'", TextView.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.linChoiceredpack = Utils.findRequiredViewAsType(source, R.id.lin_choiceredpack, "field 'linChoiceredpack'", LinearLayout.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.switvhview = Utils.findRequiredViewAsType(source, R.id.switvhview, "field 'switvhview'", SwitchView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.tvHandsale = Utils.findRequiredViewAsType(source, R.id.tv_handsale, "field 'tvHandsale'", TextView.class);
    target.linDingj = Utils.findRequiredViewAsType(source, R.id.lin_dingj, "field 'linDingj'", LinearLayout.class);
    // viewHandsel and viewBanlance are bound as plain View, so no cast is checked for them.
    target.viewHandsel = Utils.findRequiredView(source, R.id.view_handsel, "field 'viewHandsel'");
    target.tvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'tvBanlance'", TextView.class);
    target.linWeikuan = Utils.findRequiredViewAsType(source, R.id.lin_weikuan, "field 'linWeikuan'", LinearLayout.class);
    target.viewBanlance = Utils.findRequiredView(source, R.id.view_banlance, "field 'viewBanlance'");
    // One lookup serves as both the field value and the click source, and the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lin_choicetime, "field 'linChoicetime' and method 'onViewClicked'");
    target.linChoicetime = Utils.castView(view, R.id.lin_choicetime, "field 'linChoicetime'", LinearLayout.class);
    viewLinChoicetime = view;
    // The debouncing listener drops repeated taps until the next frame, then hands the tapped view
    // to onViewClicked, which has to tell the two areas apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This area only gets a click handler and no field, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'onViewClicked'");
    viewLinChoicepath = view;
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
    PayforYForderFragmnet target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind fail at the check above.
    this.target = null;

    target.tvNameandrpath = null;
    target.address = null;
    target.gridviewOrdergoods = null;
    target.tvGoodsnumber = null;
    target.ediInputcontent = null;
    target.tvAllprice = null;
    target.tvYunefei = null;
    target.tvChoicetime = null;
    target.tvRedpack = null;
    target.linChoiceredpack = null;
    target.tvExp = null;
    target.switvhview = null;
    target.tvXiaoji = null;
    target.tvHandsale = null;
    target.linDingj = null;
    target.viewHandsel = null;
    target.tvBanlance = null;
    target.linWeikuan = null;
    target.viewBanlance = null;
    target.linChoicetime = null;

    // The anonymous listeners capture the fragment, so detaching them releases it from the views.
    viewLinChoicetime.setOnClickListener(null);
    viewLinChoicetime = null;
    viewLinChoicepath.setOnClickListener(null);
    viewLinChoicepath = null;
  }
}
