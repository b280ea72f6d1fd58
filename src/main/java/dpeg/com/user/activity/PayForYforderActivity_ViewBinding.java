/*
 * Connects PayForYforderActivity's annotated fields to the views found by id under a root view and
 * routes clicks into onViewClicked. The two tab texts and the submit text are both fields and
 * click sources, each looked up once. The back image is only a click source. unbind nulls every
 * field, removes the four listeners and refuses to run a second time.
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

public class PayForYforderActivity_ViewBinding implements Unbinder {
  private PayForYforderActivity target;

  private View view2131296990;

  private View view2131296992;

  private View view2131296987;

  private View view2131296507;

  @UiThread
  public PayForYforderActivity_ViewBinding(PayForYforderActivity target) {
    // Uses the decor view so ids resolve across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForYforderActivity_ViewBinding(final PayForYforderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    // The view is looked up once; the same view is cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClicked'");
    target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, because the activity declares this field as View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_text2, "field 'tvText2' and method 'onViewClicked'");
    target.tvText2 = Utils.castView(view, R.id.tv_text2, "field 'tvText2'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // Throws with the field name in the message if the view is missing or is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitorder, "field 'tvSubmitorder' and method 'onViewClicked'");
    target.tvSubmitorder = Utils.castView(view, R.id.tv_submitorder, "field 'tvSubmitorder'", TextView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForYforderActivity target = this.target;
    // Clearing target below makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.tvText1 = null;
    target.view1 = null;
    target.tvText2 = null;
    target.view2 = null;
    target.viewpager = null;
    target.tvPrice = null;
    target.tvSubmitorder = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
