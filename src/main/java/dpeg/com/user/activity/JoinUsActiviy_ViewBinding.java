/*
 * Connects JoinUsActiviy's view fields to views found under a root view and sends clicks on nine
 * of those views to its onViewClicked. The one-argument constructor uses the activity's window
 * decor view as that root. Each clickable view is kept in its own field so that unbind can remove
 * its listener. unbind clears the target's view fields and all nine listeners, and calling it a
 * second time throws IllegalStateException.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class JoinUsActiviy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind relies on that to catch a
   * repeated call.
   */
  private JoinUsActiviy target;

  /**
   * One field per clickable view. Each is written only in the constructor and read only in unbind,
   * to detach the listener.
   */
  private View view7f090086;

  private View view7f090088;

  private View view7f0900fb;

  private View view7f090131;

  private View view7f09013b;

  private View view7f09013c;

  private View view7f090146;

  private View view7f09016a;

  private View view7f090067;

  @UiThread
  public JoinUsActiviy_ViewBinding(JoinUsActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinUsActiviy_ViewBinding(final JoinUsActiviy target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.textExp = Utils.findRequiredViewAsType(source, R.id.text_exp, "field 'textExp'", TextView.class);
    target.ediInputname = Utils.findRequiredViewAsType(source, R.id.edi_inputname, "field 'ediInputname'", EditText.class);
    // The gender checkboxes are both fields and click sources, so each is looked up once, cast,
    // stored and then given a listener.
    view = Utils.findRequiredView(source, R.id.check_man, "field 'checkMan' and method 'onViewClicked'");
    target.checkMan = Utils.castView(view, R.id.check_man, "field 'checkMan'", CheckBox.class);
    view7f090086 = view;
    // A debouncing listener collapses quick repeat taps before forwarding the click to
    // onViewClicked, which reads the view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_woman, "field 'checkWoman' and method 'onViewClicked'");
    target.checkWoman = Utils.castView(view, R.id.check_woman, "field 'checkWoman'", CheckBox.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.edi_phone = Utils.findRequiredViewAsType(source, R.id.edi_phone, "field 'edi_phone'", EditText.class);
    // Views that are bound only for clicks get no target field, just the stored view and a
    // listener.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'onViewClicked'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_edu, "method 'onViewClicked'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_exp, "method 'onViewClicked'");
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_main, "method 'onViewClicked'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_woman, "method 'onViewClicked'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumitdata, "method 'onViewClicked'");
    view7f090067 = view;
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
    JoinUsActiviy target = this.target;
    // target is cleared before anything else, so a second call fails at this check instead of
    // reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.tvPath = null;
    target.tvEdu = null;
    target.textExp = null;
    target.ediInputname = null;
    target.checkMan = null;
    target.checkWoman = null;
    target.ediInputcontent = null;
    target.edi_phone = null;

    // Removing each listener drops the anonymous listener that holds target, so the views no
    // longer keep the activity alive.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
