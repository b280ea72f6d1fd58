/*
 * Connects MessageDetailActivity's annotated fields and its back-button handler to views in its
 * layout, and later releases them. The constructor looks up tv_titlename, mwbview and
 * image_return_back, failing at once if any is absent or has the wrong type. Clicks on the back
 * view are routed to finishactivity, and unbind undoes all of this exactly once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View view7f0900fb;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mwbview = Utils.findRequiredViewAsType(source, R.id.mwbview, "field 'mwbview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    view7f0900fb = view;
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
    MessageDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mwbview = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
