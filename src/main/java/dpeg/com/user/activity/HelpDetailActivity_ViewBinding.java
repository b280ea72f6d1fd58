/*
 * Binds HelpDetailActivity's title and list fields to views in its window and routes back-icon
 * clicks to returbback through a debouncing listener. unbind, allowed once, nulls both fields and
 * removes the listener.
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

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  private View imageReturnBackView;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Searches from the decor view, so the layout must already be set; a missing id or wrong view
    // type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returbback'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returbback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    // target is the bound flag: once it is null, a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_list = null;

    // The listener captures the activity, so it is detached before the view reference is released.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
