/*
 * Binds six HomeDetailFragment view fields by id and attaches a click listener to the tv_joinus
 * view that calls target.gotojoinus. unbind nulls the fields and detaches that listener, and it
 * throws IllegalStateException if called again.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import dpeg.com.user.R;

public class HomeDetailFragment_ViewBinding implements Unbinder {
  private HomeDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * are nulled.
   */
  private View view7f0902a7;

  @UiThread
  public HomeDetailFragment_ViewBinding(final HomeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.srollview = Utils.findRequiredViewAsType(source, R.id.srollview, "field 'srollview'", NestedScrollView.class);
    target.recyclerview_class = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerview_class'", RecyclerView.class);
    target.image_home = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'image_home'", ImageView.class);
    // Looked up first as a plain View so that one reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_joinus, "field 'tv_joinus' and method 'gotojoinus'");
    target.tv_joinus = Utils.castView(view, R.id.tv_joinus, "field 'tv_joinus'", ImageView.class);
    view7f0902a7 = view;
    // DebouncingOnClickListener suppresses a click that arrives before the main thread re-enables
    // clicks, so a rapid double tap calls gotojoinus only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotojoinus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_data = null;
    target.banner = null;
    target.srollview = null;
    target.recyclerview_class = null;
    target.image_home = null;
    target.tv_joinus = null;

    // Removing the listener drops the reference to target that the view held through the anonymous
    // listener.
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
