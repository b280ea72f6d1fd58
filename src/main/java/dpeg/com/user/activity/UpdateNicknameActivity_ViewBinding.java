/*
 * Binds UpdateNicknameActivity's views. The title and the input are plain field lookups; the clear
 * icon and the save label are stored in fields and also get debounced click listeners; the back
 * icon only gets a listener. unbind nulls every field and removes the three listeners, throwing if
 * it is called twice.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  private View imageDeleteView_;

  private View tvRightdataView_;

  private View imageReturnBackView_;

  @UiThread
  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNicknameActivity_ViewBinding(final UpdateNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mInputname = Utils.findRequiredViewAsType(source, R.id.edi_inputnickname, "field 'mInputname'", EditText.class);
    // One lookup serves both the field and the click method, so the error text names both when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'deletedata'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    // Kept separately because unbind nulls the activity's field but still needs this view to
    // remove its listener.
    imageDeleteView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletedata();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tv_rightdata' and method 'rightdata'");
    target.tv_rightdata = Utils.castView(view, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
    tvRightdataView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightdata();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    imageReturnBackView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNicknameActivity target = this.target;
    // Rejects a second unbind; target is nulled right after, so the check catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mInputname = null;
    target.image_delete = null;
    target.tv_rightdata = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    imageDeleteView_.setOnClickListener(null);
    imageDeleteView_ = null;
    tvRightdataView_.setOnClickListener(null);
    tvRightdataView_ = null;
    imageReturnBackView_.setOnClickListener(null);
    imageReturnBackView_ = null;
  }
}
