/*
 * Connects ChoiceCouponActvity's view fields and back-button click to the views in a layout, and
 * undoes that in unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any root it is given. Each view is looked up as required.
 * unbind nulls the fields and detaches the click listener, and it can succeed only once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class ChoiceCouponActvity_ViewBinding implements Unbinder {
  private ChoiceCouponActvity target;

  /**
   * Holds the back button so unbind can remove its click listener afterwards.
   */
  private View view2131296507;

  @UiThread
  public ChoiceCouponActvity_ViewBinding(ChoiceCouponActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCouponActvity_ViewBinding(final ChoiceCouponActvity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.recyclerviewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerviewAddress'", RecyclerView.class);
    target.addNewdata = Utils.findRequiredViewAsType(source, R.id.add_newdata, "field 'addNewdata'", Button.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view2131296507 = view;
    // The debouncing listener drops repeated clicks that arrive close together, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCouponActvity target = this.target;
    // A second unbind finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.recyclerviewAddress = null;
    target.addNewdata = null;

    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
