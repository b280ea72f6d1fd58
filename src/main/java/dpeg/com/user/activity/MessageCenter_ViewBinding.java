/*
 * Fills MessageCenter's four view fields and attaches its two click handlers: tv_rightdata calls
 * onViewClicked and image_return_back calls finishactivity. Both handlers are
 * DebouncingOnClickListener, which ignores a repeat click that comes in before the first one has
 * finished being handled. The clicked views are kept in the two view fields so that unbind can
 * remove their listeners. unbind clears the bound fields, detaches both listeners, and throws if
 * it is called a second time.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

public class MessageCenter_ViewBinding implements Unbinder {
  private MessageCenter target;

  /**
   * Holds the image_return_back view so unbind can remove its click listener.
   */
  private View view7f0900fb;

  /**
   * Holds the tv_rightdata view so unbind can remove its click listener.
   */
  private View view7f0902d3;

  @UiThread
  public MessageCenter_ViewBinding(MessageCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenter_ViewBinding(final MessageCenter target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_message = Utils.findRequiredViewAsType(source, R.id.recyclerview_message, "field 'recyclerview_message'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and then cast, because it serves both as the tvRightdata field
    // and as the click target. The description string names both uses so that a missing view
    // produces a clear error message.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tvRightdata' and method 'onViewClicked'");
    target.tvRightdata = Utils.castView(view, R.id.tv_rightdata, "field 'tvRightdata'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This view has no field in MessageCenter. It is only needed to attach the finishactivity
    // click handler.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finishactivity'");
    view7f0900fb = view;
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
    MessageCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_message = null;
    target.refreshLayout = null;
    target.tvRightdata = null;

    // Removing the listeners drops the references to target held by the anonymous click handlers.
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
