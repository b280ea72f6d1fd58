/*
 * Butterknife view binding for HomeFindActivity. The constructor looks up each required view by id
 * under the given root, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to the clear-history and cancel views. A missing view or one of the
 * wrong type fails during construction. unbind reverses all of this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

public class HomeFindActivity_ViewBinding implements Unbinder {
  private HomeFindActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f09027f;

  private View view7f0902ce;

  @UiThread
  public HomeFindActivity_ViewBinding(HomeFindActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFindActivity_ViewBinding(final HomeFindActivity target, View source) {
    this.target = target;

    View view;
    target.edi_input = Utils.findRequiredViewAsType(source, R.id.edi_input, "field 'edi_input'", EditText.class);
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.recyclerview_findtype = Utils.findRequiredViewAsType(source, R.id.recyclerview_findtype, "field 'recyclerview_findtype'", RecyclerView.class);
    target.recyclerview_findgoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_findgoods, "field 'recyclerview_findgoods'", RecyclerView.class);
    target.tv_historysize = Utils.findRequiredViewAsType(source, R.id.tv_historysize, "field 'tv_historysize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clearhostory, "field 'tv_clearhostory' and method 'clearhistory'");
    target.tv_clearhostory = Utils.castView(view, R.id.tv_clearhostory, "field 'tv_clearhostory'", TextView.class);
    view7f09027f = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearhistory();
      }
    });
    target.recyclerview_findhistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_findhistory, "field 'recyclerview_findhistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao', method 'returnbackactivity', and method 'quxiao'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    view7f0902ce = view;
    // tv_quxiao has two handlers: each click calls returnbackactivity and then quxiao, in that
    // order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
        target.quxiao();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindActivity target = this.target;
    // target doubles as a bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_input = null;
    target.lin_history = null;
    target.recyclerview_findtype = null;
    target.recyclerview_findgoods = null;
    target.tv_historysize = null;
    target.tv_clearhostory = null;
    target.recyclerview_findhistory = null;
    target.tv_quxiao = null;
    target.refreshLayout = null;

    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
