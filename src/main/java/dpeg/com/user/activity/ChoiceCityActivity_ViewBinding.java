/*
 * Connects ChoiceCityActivity's title, list, path container and province header fields to their
 * views by id, and gives the back button a debounced listener that calls finishactivity. unbind
 * undoes this by nulling the fields and dropping the listener. city_view and area_view are created
 * in code, so they are not bound here.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class ChoiceCityActivity_ViewBinding implements Unbinder {
  private ChoiceCityActivity target;

  private View imageReturnBackView;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
    // Searches the whole decor view, so the layout must already be set. Any missing id, or a view
    // of the wrong type, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCityActivity_ViewBinding(final ChoiceCityActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    target.lin_addpath = Utils.findRequiredViewAsType(source, R.id.lin_addpath, "field 'lin_addpath'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    imageReturnBackView = view;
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
    ChoiceCityActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_city = null;
    target.lin_addpath = null;
    target.tv_city = null;

    // Dropping the listener means the back view no longer reaches the activity through it.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
