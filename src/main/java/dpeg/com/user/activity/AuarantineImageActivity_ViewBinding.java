/*
 * Binds AuarantineImageActivity's title and RecyclerView fields from a root view and forwards
 * back-image clicks to onViewClicked. unbind nulls those fields and removes the listener.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class AuarantineImageActivity_ViewBinding implements Unbinder {
  private AuarantineImageActivity target;

  /**
   * Holds the back-image view only so that unbind can remove its listener.
   */
  private View view7f0900fb;

  @UiThread
  public AuarantineImageActivity_ViewBinding(AuarantineImageActivity target) {
    // The decor view serves as the search root, so the content view has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuarantineImageActivity_ViewBinding(final AuarantineImageActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no such id, or the view there is not a TextView, this throws with the
    // quoted field name in the message.
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view7f0900fb = view;
    // Quick repeated taps are debounced, so onViewClicked does not run twice for one double tap.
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
    AuarantineImageActivity target = this.target;
    // Calling unbind a second time is an error; the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.recyclerviewList = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
