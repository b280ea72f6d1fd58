/*
 * Binds DetailListFragment's lin_top and viewpager_detail fields to the views with matching ids
 * inside the given source view, and unbind nulls them again. unbind works only once: it clears its
 * target reference, so a second call throws IllegalStateException.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class DetailListFragment_ViewBinding implements Unbinder {
  private DetailListFragment target;

  @UiThread
  public DetailListFragment_ViewBinding(DetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
    target.viewpager_detail = Utils.findRequiredViewAsType(source, R.id.viewpager_detail, "field 'viewpager_detail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_top = null;
    target.viewpager_detail = null;
  }
}
