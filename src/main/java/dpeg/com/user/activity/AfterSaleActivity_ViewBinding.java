/*
 * Connects AfterSaleActivity to its layout. Five views are looked up by id and stored in the
 * activity's annotated fields. The back arrow, reason row and submit button all forward clicks to
 * the single onViewClicked, which switches on the clicked view's id. The three View fields keep
 * those buttons only so unbind can remove their listeners.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View imageReturnBackView;

  private View linReasonView;

  private View tvSubmitView;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.gridviewImage = Utils.findRequiredViewAsType(source, R.id.gridview_image, "field 'gridviewImage'", MyGridView.class);
    // Here only the view is required, not a field. A missing id throws with this message naming
    // the method.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked chooses its action from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_reason, "method 'onViewClicked'");
    linReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    AfterSaleActivity target = this.target;
    // Calling unbind twice throws. The target is cleared before the fields, so a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.ediInputcontent = null;
    target.gridviewImage = null;

    // The listeners are detached so these views no longer call back into the activity after
    // unbinding.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    linReasonView.setOnClickListener(null);
    linReasonView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
