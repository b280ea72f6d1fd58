/*
 * Connects CreateOrderFragment2 to its layout. The constructor finds each required view by id and
 * stores it, cast, in the fragment field of the same name. It gives six clickable views debounced
 * listeners that call the fragment's handlers. It keeps those six views so that unbind can remove
 * the listeners later. unbind clears the fragment fields and the listeners, and it may run only
 * once.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class CreateOrderFragment2_ViewBinding implements Unbinder {
  private CreateOrderFragment2 target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View checkBoxClickView;

  private View deleteRedpackerClickView;

  private View lineChoicePathView;

  private View lineChoiceRedpackView;

  private View tvNendpiaoClickView;

  private View linNeedpiaoClickView;

  /**
   * findRequiredView and its typed variant fail at once if a view id is missing or has the wrong
   * type, so a layout change shows up at bind time rather than later as a null field.
   */
  @UiThread
  public CreateOrderFragment2_ViewBinding(final CreateOrderFragment2 target, View source) {
    this.target = target;

    View view;
    target.gridview_ordergoods = Utils.findRequiredViewAsType(source, R.id.gridview_ordergoods, "field 'gridview_ordergoods'", MyGridView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGoodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'tvGoodsnumber'", TextView.class);
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.switvhview = Utils.findRequiredViewAsType(source, R.id.switvhview, "field 'switvhview'", SwitchView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    // The check box is both a field and a click source: its click goes to choicepiao along with
    // the two invoice labels.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'check_box' and method 'choicepiao'");
    target.check_box = Utils.castView(view, R.id.check_box, "field 'check_box'", CheckBox.class);
    checkBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicepiao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteredpicker, "field 'tv_deleteredpicker' and method 'deletrredpicker'");
    target.tv_deleteredpicker = Utils.castView(view, R.id.tv_deleteredpicker, "field 'tv_deleteredpicker'", TextView.class);
    deleteRedpackerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletrredpicker();
      }
    });
    // Both picker rows share onViewClicked, which chooses the screen to open by view id.
    view = Utils.findRequiredView(source, R.id.lin_choiepath, "method 'onViewClicked'");
    lineChoicePathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choiceredpack, "method 'onViewClicked'");
    lineChoiceRedpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two invoice views have no field and are only click sources; choicepiao toggles the
    // check box itself when they are tapped.
    view = Utils.findRequiredView(source, R.id.tv_nendpiao, "method 'choicepiao'");
    tvNendpiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicepiao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_needpiao, "method 'choicepiao'");
    linNeedpiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicepiao(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderFragment2 target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview_ordergoods = null;
    target.tvPath = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvGoodsnumber = null;
    target.ediInputcontent = null;
    target.tvAllprice = null;
    target.tvRedpack = null;
    target.tvExp = null;
    target.switvhview = null;
    target.tvXiaoji = null;
    target.check_box = null;
    target.tv_deleteredpicker = null;

    // Listeners are removed before the references are dropped, so that no click can reach a
    // fragment after unbind.
    checkBoxClickView.setOnClickListener(null);
    checkBoxClickView = null;
    deleteRedpackerClickView.setOnClickListener(null);
    deleteRedpackerClickView = null;
    lineChoicePathView.setOnClickListener(null);
    lineChoicePathView = null;
    lineChoiceRedpackView.setOnClickListener(null);
    lineChoiceRedpackView = null;
    tvNendpiaoClickView.setOnClickListener(null);
    tvNendpiaoClickView = null;
    linNeedpiaoClickView.setOnClickListener(null);
    linNeedpiaoClickView = null;
  }
}
