/*
 * Connects NewHelpCenterActivity's tvTitlename and mWebView fields and its onViewClicked handler
 * to views in the layout, and detaches them on unbind. Lookups fail at construction if a view is
 * absent or has the wrong type. Clicks on the back view pass through a debouncing listener.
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

public class NewHelpCenterActivity_ViewBinding implements Unbinder {
  private NewHelpCenterActivity target;

  private View view7f0900fb;

  @UiThread
  public NewHelpCenterActivity_ViewBinding(NewHelpCenterActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHelpCenterActivity_ViewBinding(final NewHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view7f0900fb = view;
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
    NewHelpCenterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.mWebView = null;

    // The stored view is kept only so its listener can be removed here.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
