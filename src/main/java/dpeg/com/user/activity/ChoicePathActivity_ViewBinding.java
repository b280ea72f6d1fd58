/*
 * Connects ChoicePathActivity's five view fields, and its two click handlers, to views in a
 * layout, and undoes that in unbind. The back button and the add button each serve both as a field
 * and as a click target, so a single lookup fills the field and receives the listener. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches a given root. unbind nulls every field, detaches both listeners, and can succeed only
 * once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class ChoicePathActivity_ViewBinding implements Unbinder {
  private ChoicePathActivity target;

  /**
   * Holds the back button so unbind can detach its listener afterwards.
   */
  private View view2131296507;

  /**
   * Holds the add button so unbind can detach its listener afterwards.
   */
  private View view2131296328;

  @UiThread
  public ChoicePathActivity_ViewBinding(ChoicePathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePathActivity_ViewBinding(final ChoicePathActivity target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the imageReturnBack field and the onViewClicked
    // handler; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'onViewClicked'");
    target.imageReturnBack = Utils.castView(view, R.id.image_return_back, "field 'imageReturnBack'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvRightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tvRightdata'", TextView.class);
    target.recyclerview_address = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerview_address'", RecyclerView.class);
    // The same view is used both as the addNewdata Button and as the target that triggers adddata.
    view = Utils.findRequiredView(source, R.id.add_newdata, "field 'addNewdata' and method 'adddata'");
    target.addNewdata = Utils.castView(view, R.id.add_newdata, "field 'addNewdata'", Button.class);
    view2131296328 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the add screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adddata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePathActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageReturnBack = null;
    target.tvTitlename = null;
    target.tvRightdata = null;
    target.recyclerview_address = null;
    target.addNewdata = null;

    // Both stored views have their listeners removed and their references dropped, so neither can
    // call back into the activity.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
