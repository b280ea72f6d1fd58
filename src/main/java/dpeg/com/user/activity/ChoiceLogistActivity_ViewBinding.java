/*
 * Connects ChoiceLogistActivity's title, list and add-button fields, and its back-button click, to
 * views in a layout, and undoes that in unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches a given root. Each view is
 * looked up as required. unbind nulls the fields and detaches the listener, and it can succeed
 * only once.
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

public class ChoiceLogistActivity_ViewBinding implements Unbinder {
  private ChoiceLogistActivity target;

  /**
   * Holds the back button so unbind can remove its click listener afterwards.
   */
  private View view2131296507;

  @UiThread
  public ChoiceLogistActivity_ViewBinding(ChoiceLogistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLogistActivity_ViewBinding(final ChoiceLogistActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.recyclerviewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerviewAddress'", RecyclerView.class);
    target.addNewdata = Utils.findRequiredViewAsType(source, R.id.add_newdata, "field 'addNewdata'", Button.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view2131296507 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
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
    ChoiceLogistActivity target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.recyclerviewAddress = null;
    target.addNewdata = null;

    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
