/*
 * Connects AddressListActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field and attaches click handlers for the add button and
 * the back arrow. unbind reverses this by nulling the fields and detaching the listeners. The two
 * View fields are kept only so those listeners can be removed later.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewAddNewdata;

  private View viewImageReturnBack;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binds against the whole window, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // The message string is used only in the exception thrown when the id is missing, so a layout
    // without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.add_newdata, "field 'addNewdata' and method 'onViewClicked'");
    target.addNewdata = Utils.castView(view, R.id.add_newdata, "field 'addNewdata'", Button.class);
    viewAddNewdata = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'finishactivity'");
    target.imageReturnBack = Utils.castView(view, R.id.image_return_back, "field 'imageReturnBack'", ImageView.class);
    viewImageReturnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tvRightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tvRightdata'", TextView.class);
    target.recyclerview_address = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerview_address'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second call throws instead of doing nothing. The target is cleared first, so every later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewdata = null;
    target.imageReturnBack = null;
    target.tv_titlename = null;
    target.tvRightdata = null;
    target.recyclerview_address = null;

    viewAddNewdata.setOnClickListener(null);
    viewAddNewdata = null;
    viewImageReturnBack.setOnClickListener(null);
    viewImageReturnBack = null;
  }
}
