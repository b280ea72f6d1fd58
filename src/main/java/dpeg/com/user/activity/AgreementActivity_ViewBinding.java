/*
 * Connects AgreementActivity's title TextView and WebView fields to views found under a root view.
 * It also routes clicks on the back image to finishactivity, and unbind clears all of this again.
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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back image.
   */
  private View view7f0900fb;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or the view has a different type.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwbview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    view7f0900fb = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls finish only once.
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
    AgreementActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mWebView = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
