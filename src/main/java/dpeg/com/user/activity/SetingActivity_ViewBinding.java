/*
 * Wires SetingActivity to its layout: the constructor looks up the three text views and stores
 * them in the activity's fields, then attaches a debounced click listener to seven views, each
 * forwarding to the matching activity method. The four rows that share gotolinclick receive the
 * clicked view so the activity can switch on its id. unbind reverses everything: it nulls the
 * fields and detaches every listener, and it refuses to run twice. Each clickable view is kept in
 * a field of its own so that unbind can reach it later.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SetingActivity target;

  private View linClearcathView_;

  private View imageReturnBackView_;

  private View tvLinFeedbackView_;

  private View linXie1View_;

  private View linXie2View_;

  private View callUsView_;

  private View loginoutView_;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    // The one-argument form searches the whole window decor view, so it finds the views only after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_cathsize = Utils.findRequiredViewAsType(source, R.id.tv_cathsize, "field 'tv_cathsize'", TextView.class);
    target.tv_versionnaem = Utils.findRequiredViewAsType(source, R.id.tv_versionnaem, "field 'tv_versionnaem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_clearcath, "method 'clearcath'");
    linClearcathView_ = view;
    // The debouncing listener drops a click that arrives before the previous one has finished on
    // the main thread, so a quick double tap does not open two dialogs or send logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearcath();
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
    view = Utils.findRequiredView(source, R.id.tv_lin_feedback, "method 'gotolinclick'");
    tvLinFeedbackView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through because gotolinclick tells the four rows apart by
        // their ids.
        target.gotolinclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xie1, "method 'gotolinclick'");
    linXie1View_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotolinclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xie2, "method 'gotolinclick'");
    linXie2View_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotolinclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_us, "method 'gotolinclick'");
    callUsView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotolinclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'loginOut'");
    loginoutView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    // A second unbind is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call is caught by the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.tv_titlename = null;
    target.tv_cathsize = null;
    target.tv_versionnaem = null;

    // Each listener captures the activity, so it is detached before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    linClearcathView_.setOnClickListener(null);
    linClearcathView_ = null;
    imageReturnBackView_.setOnClickListener(null);
    imageReturnBackView_ = null;
    tvLinFeedbackView_.setOnClickListener(null);
    tvLinFeedbackView_ = null;
    linXie1View_.setOnClickListener(null);
    linXie1View_ = null;
    linXie2View_.setOnClickListener(null);
    linXie2View_ = null;
    callUsView_.setOnClickListener(null);
    callUsView_ = null;
    loginoutView_.setOnClickListener(null);
    loginoutView_ = null;
  }
}
