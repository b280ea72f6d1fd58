/*
 * Connects the fragment's view fields to the inflated layout and routes clicks to its handler
 * methods, then undoes both in unbind. The constructor looks up each view by id; ButterKnife's
 * Utils throws if a required view is missing or has the wrong type. Seven clickable views get a
 * DebouncingOnClickListener that forwards to choicepiao, deleterredpicker or onViewClicked. Each
 * of those views is kept in a field so unbind can detach its listener, and unbind can succeed only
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

public class CreateOrderFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; nulled in unbind to mark the binding cleared.
   */
  private CreateOrderFragment1 target;

  /**
   * These seven fields hold the views that received click listeners, so unbind can remove each
   * listener.
   */
  private View view2131296386;

  private View view2131296907;

  private View view2131296561;

  private View view2131296563;

  private View view2131296562;

  private View view2131296948;

  private View view2131296584;

  @UiThread
  public CreateOrderFragment1_ViewBinding(final CreateOrderFragment1 target, View source) {
    this.target = target;

    View view;
    target.gridview_ordergoods = Utils.findRequiredViewAsType(source, R.id.gridview_ordergoods, "field 'gridview_ordergoods'", MyGridView.class);
    target.tvNameandrpath = Utils.findRequiredViewAsType(source, R.id.tv_nameandrpath, "field 'tvNameandrpath'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvYunefei = Utils.findRequiredViewAsType(source, R.id.tv_yunefei, "field 'tvYunefei'", TextView.class);
    target.tvChoicetime = Utils.findRequiredViewAsType(source, R.id.tv_choicetime, "field 'tvChoicetime'", TextView.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.tv_goodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'tv_goodsnumber'", TextView.class);
    target.switvhview = Utils.findRequiredViewAsType(source, R.id.switvhview, "field 'switvhview'", SwitchView.class);
    // The check box is both a field and a click target, so it is found once and then cast. Its
    // click passes the box itself to choicepiao, which uses that to skip the extra toggle.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'check_box' and method 'choicepiao'");
    target.check_box = Utils.castView(view, R.id.check_box, "field 'check_box'", CheckBox.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicepiao(p0);
      }
    });
    // The delete view is bound as a field so the fragment can show or hide it, and its click
    // clears the coupon.
    view = Utils.findRequiredView(source, R.id.tv_deleteredpicker, "field 'tv_deleteredpicker' and method 'deleterredpicker'");
    target.tv_deleteredpicker = Utils.castView(view, R.id.tv_deleteredpicker, "field 'tv_deleteredpicker'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleterredpicker();
      }
    });
    // The three row views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choicetime, "method 'onViewClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choiceredpack, "method 'onViewClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the invoice text and on the invoice row also go to choicepiao, which toggles the
    // check box for them.
    view = Utils.findRequiredView(source, R.id.tv_nendpiao, "method 'choicepiao'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicepiao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_needpiao, "method 'choicepiao'");
    view2131296584 = view;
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
    CreateOrderFragment1 target = this.target;
    // A second call finds target null and throws, because target is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.gridview_ordergoods = null;
    target.tvNameandrpath = null;
    target.address = null;
    target.ediInputcontent = null;
    target.tvAllprice = null;
    target.tvYunefei = null;
    target.tvChoicetime = null;
    target.tvRedpack = null;
    target.tvExp = null;
    target.tvXiaoji = null;
    target.tv_goodsnumber = null;
    target.switvhview = null;
    target.check_box = null;
    target.tv_deleteredpicker = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
