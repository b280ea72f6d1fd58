/*
 * Connects the ClassFragment view fields and click handlers to the inflated layout, and
 * disconnects them again. The constructor looks up each view in source by id, casts it to the
 * field's type and assigns it, then hooks four clickable views to fragment methods. unbind clears
 * every field and listener that the constructor set. The constructor must run before the fragment
 * uses those fields, and unbind runs only once.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class ClassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ClassFragment target;

  /**
   * The four clickable views are kept in fields so that unbind can detach their listeners.
   */
  private View imageMessageView;

  private View linReturnbackView;

  private View linFindView;

  private View imageCallphoneView;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted field text
    // appears in the error message.
    target.recyclerview_classright = Utils.findRequiredViewAsType(source, R.id.recyclerview_classright, "field 'recyclerview_classright'", RecyclerView.class);
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
    // Field names need not match the ids: banner comes from id_cb, and recyclerviewbittom comes
    // from recyclerview_class3.
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.gridview_top = Utils.findRequiredViewAsType(source, R.id.gridview_top, "field 'gridview_top'", MyGridView.class);
    target.recyclerviewbittom = Utils.findRequiredViewAsType(source, R.id.recyclerview_class3, "field 'recyclerviewbittom'", RecyclerView.class);
    target.nestedscrollview_1 = Utils.findRequiredViewAsType(source, R.id.nestedscrollview_1, "field 'nestedscrollview_1'", NestedScrollView.class);
    target.nestedscrollview_2 = Utils.findRequiredViewAsType(source, R.id.nestedscrollview_2, "field 'nestedscrollview_2'", NestedScrollView.class);
    target.recyclerview_class4 = Utils.findRequiredViewAsType(source, R.id.recyclerview_class4, "field 'recyclerview_class4'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // tv_cart is looked up without a type, so it is stored as a plain View.
    target.tv_cart = Utils.findRequiredView(source, R.id.tv_cart, "field 'tv_cart'");
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.recyclerview_allppai = Utils.findRequiredViewAsType(source, R.id.recyclerview_allppai, "field 'recyclerview_allppai'", RecyclerView.class);
    // The local view is reused for each clickable lookup; the copy kept in its own field is the
    // one unbind uses later.
    view = Utils.findRequiredView(source, R.id.image_message, "method 'ClickGotoMessage'");
    imageMessageView = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick and the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickGotoMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_returnback, "method 'ReturnTopClass'");
    linReturnbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReturnTopClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_find, "method 'gotofind'");
    linFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofind();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_callphone, "method 'callphone'");
    imageCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callphone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // The target field is cleared before anything else, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds references to the bound views.
    target.recyclerview_classright = null;
    target.rl_cb = null;
    target.banner = null;
    target.gridview_top = null;
    target.recyclerviewbittom = null;
    target.nestedscrollview_1 = null;
    target.nestedscrollview_2 = null;
    target.recyclerview_class4 = null;
    target.refreshLayout = null;
    target.rl = null;
    target.tv_cart = null;
    target.view = null;
    target.recyclerview_allppai = null;

    // Listeners are removed before the views are dropped, so a view that outlives the binding no
    // longer calls back into the fragment.
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
    linReturnbackView.setOnClickListener(null);
    linReturnbackView = null;
    linFindView.setOnClickListener(null);
    linFindView = null;
    imageCallphoneView.setOnClickListener(null);
    imageCallphoneView = null;
  }
}
