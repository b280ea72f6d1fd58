/*
 * Links CreateOrderActivity's annotated fields and click handlers to its layout, and removes the
 * links in unbind. Both tab views are assigned to fields and wired to topClick. The back view goes
 * to returnbackactivity and the submit view to topClick, each behind a DebouncingOnClickListener.
 * The four clickable views are held in fields so unbind can clear their listeners.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  private View view2131296507;

  private View view2131296990;

  private View view2131296992;

  private View view2131296987;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A single lookup serves both the field and the listener: findRequiredView fetches the view
    // and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tv_text1' and method 'topClick'");
    target.tv_text1 = Utils.castView(view, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "field 'tv_text2' and method 'topClick'");
    target.tv_text2 = Utils.castView(view, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // view1 and view2 stay plain Views because the activity only toggles their visibility.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    // The submit view has no field in the activity; only the listener reference is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_submitorder, "method 'topClick'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.view1 = null;
    target.view2 = null;
    target.tv_price = null;

    // Each stored view loses its listener before its reference is dropped, so the click callbacks
    // no longer reach the activity.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
