/*
 * Connects ChoiceAreaActivity's title, search box and list fields to their views by id, and wires
 * the back button to both of its click handlers. unbind later clears the fields and the listener.
 * The one-argument constructor searches the activity's whole window, so the layout must already be
 * set; a missing id, or a view of the wrong type, throws.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class ChoiceAreaActivity_ViewBinding implements Unbinder {
  private ChoiceAreaActivity target;

  private View imageReturnBackView;

  @UiThread
  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAreaActivity_ViewBinding(final ChoiceAreaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.ediInputdata = Utils.findRequiredViewAsType(source, R.id.edi_inputdata, "field 'ediInputdata'", EditText.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity' and method 'onViewClicked'");
    imageReturnBackView = view;
    // One debounced listener runs finishactivity and then onViewClicked, so a single tap finishes
    // this screen and also closes RegisterActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAreaActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlename = null;
    target.ediInputdata = null;
    target.recyclerviewList = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
