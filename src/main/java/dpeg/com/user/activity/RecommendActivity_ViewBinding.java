/*
 * Binds the recommender-list screen's views to fields of RecommendActivity and wires the back
 * button to finishactivity, then clears all of them in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the given root. Each view is
 * looked up by id and cast to its field's type, and Utils throws if the view is missing or of the
 * wrong type. unbind may run only once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;

//推荐人列表
public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View imageReturnBackView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'finishactivity'");
    target.imageReturnBack = Utils.castView(view, R.id.image_return_back, "field 'imageReturnBack'", ImageView.class);
    imageReturnBackView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a quick double tap calls finishactivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_tuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tv_tuijianma'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.tvUsersize = Utils.findRequiredViewAsType(source, R.id.tv_usersize, "field 'tvUsersize'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind call fails fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageReturnBack = null;
    target.refreshLayout = null;
    target.tv_tuijianma = null;
    target.recyclerview_list = null;
    target.tvUsersize = null;
    target.tvAllprice = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
