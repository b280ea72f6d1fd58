/*
 * Connects AddBalancePayActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, puts the three TextViews and two CheckBoxes into
 * the activity, and routes clicks on six views to onViewClicked through debouncing listeners. Each
 * clicked view is kept in a field so unbind can detach its listener and drop the reference.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class AddBalancePayActivity_ViewBinding implements Unbinder {
  private AddBalancePayActivity target;

  private View checkBox1View;
  private View checkBox2View;
  private View returnBackView;
  private View lin1View;
  private View lin2View;
  private View submitDataView;

  @UiThread
  public AddBalancePayActivity_ViewBinding(AddBalancePayActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBalancePayActivity_ViewBinding(final AddBalancePayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvPr = Utils.findRequiredViewAsType(source, R.id.tv_pr, "field 'tvPr'", TextView.class);
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.check_box1, "field 'checkBox1' and method 'onViewClicked'");
    target.checkBox1 = Utils.castView(view, R.id.check_box1, "field 'checkBox1'", CheckBox.class);
    checkBox1View = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box2, "field 'checkBox2' and method 'onViewClicked'");
    target.checkBox2 = Utils.castView(view, R.id.check_box2, "field 'checkBox2'", CheckBox.class);
    checkBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_1, "method 'onViewClicked'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2, "method 'onViewClicked'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitdata, "method 'onViewClicked'");
    submitDataView = view;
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
    AddBalancePayActivity target = this.target;
    // A second call to unbind fails here instead of clearing already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch its widgets afterwards.
    target.tvTitlename = null;
    target.tvPr = null;
    target.tvZs = null;
    target.checkBox1 = null;
    target.checkBox2 = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    checkBox1View.setOnClickListener(null);
    checkBox1View = null;
    checkBox2View.setOnClickListener(null);
    checkBox2View = null;
    returnBackView.setOnClickListener(null);
    returnBackView = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    submitDataView.setOnClickListener(null);
    submitDataView = null;
  }
}
