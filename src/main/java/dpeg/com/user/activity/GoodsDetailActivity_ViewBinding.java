/*
 * Connects a GoodsDetailActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view by id, stores nine of them in the activity's fields and
 * attaches debouncing click listeners to seven. It keeps those seven in its own fields so unbind
 * can detach them later. Two handlers are shared: onClickTop serves the collect and share icons,
 * and OnClikBottom serves the pay text, cart icon, service icon and cart row, so those methods
 * must tell the views apart by the View they receive.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import dpeg.com.user.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of the seven View fields keeps a clicked view so unbind can clear its listener, including
   * views the activity has no field for.
   */
  private View imageShoucView;

  private View textPayView;

  private View imageReturnBackView;

  private View imageShareView;

  private View imageShoppingcarView;

  private View imageKefuView;

  private View linGotoshopingcarView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // every id below has to be found in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    // The collect icon is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.image_shouc, "field 'mImageCollection' and method 'onClickTop'");
    target.mImageCollection = Utils.castView(view, R.id.image_shouc, "field 'mImageCollection'", ImageView.class);
    imageShoucView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // rapid double tap reaches onClickTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
    target.rl_shopingcar = Utils.findRequiredViewAsType(source, R.id.rl_shopingcar, "field 'rl_shopingcar'", RelativeLayout.class);
    target.tv_shopingcarcont = Utils.findRequiredViewAsType(source, R.id.tv_shopingcarcont, "field 'tv_shopingcarcont'", TextView.class);
    target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tv_parice = Utils.findRequiredViewAsType(source, R.id.tv_parice, "field 'tv_parice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'OnClikBottom'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", TextView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikBottom(p0);
      }
    });
    // The back, share, cart, service and cart-row views are only click targets; the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactiviy'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactiviy();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onClickTop'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shoppingcar, "method 'OnClikBottom'");
    imageShoppingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_kefu, "method 'OnClikBottom'");
    imageKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gotoshopingcar, "method 'OnClikBottom'");
    linGotoshopingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikBottom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target before the rest makes any later unbind throw instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree.
    target.banner = null;
    target.recyclerview_type = null;
    target.mImageCollection = null;
    target.rl_shopingcar = null;
    target.tv_shopingcarcont = null;
    target.tv_goodsname = null;
    target.mWebView = null;
    target.tv_parice = null;
    target.text_pay = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives this binding would still call into the activity.
    imageShoucView.setOnClickListener(null);
    imageShoucView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    imageShoppingcarView.setOnClickListener(null);
    imageShoppingcarView = null;
    imageKefuView.setOnClickListener(null);
    imageKefuView = null;
    linGotoshopingcarView.setOnClickListener(null);
    linGotoshopingcarView = null;
  }
}
