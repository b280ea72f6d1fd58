/*
 * Wires the views of a UserFragment layout to the fragment's fields and click handlers, and later
 * undoes that wiring. The constructor looks up each id under the given root view. Typed views are
 * cast into fields of the fragment. Clickable views get a debouncing listener that forwards to a
 * fragment method, and each of those views is also kept in a field of this object. unbind must
 * follow the constructor exactly once: it clears the fragment's fields, detaches every listener
 * and drops the held views, and a second call throws.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and handlers are wired. unbind sets it to null and uses that null to
   * detect a repeated call.
   */
  private UserFragment target;

  /**
   * Each view that received a click listener is stored in one of these fields, set once in the
   * constructor, so unbind can remove the listener again.
   */
  private View linBalanceView;

  private View tvContentView;

  private View linHelpcenterView;

  private View imageSetingView;

  private View linUserView;

  private View linQutaView;

  private View linMrecommendView;

  private View linAddressView;

  private View linShareUserView;

  private View linFeedbakView;

  private View linAboutusView;

  private View reVipView;

  private View linVipcenterView;

  private View linBusinessdetailView;

  private View lin1View;

  private View lin2View;

  private View lin3View;

  private View lin4View;

  private View lin5View;

  private View imageMessageView;

  private View tvMoreView;

  private View tvVipView;

  /**
   * Must run on the UI thread, with source being an inflated root that contains every id used
   * below. Each findRequired call fails with an exception if its id is missing, and a typed lookup
   * also fails if the view has the wrong class. The quoted string names the field or method for
   * that error message.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // A single local is reused for every id that needs a listener, whether or not it is also
    // stored in a fragment field.
    View view;
    target.recyclerview_congzhi = Utils.findRequiredViewAsType(source, R.id.recyclerview_congzhi, "field 'recyclerview_congzhi'", RecyclerView.class);
    target.tvUserrank = Utils.findRequiredViewAsType(source, R.id.tv_userrank, "field 'tvUserrank'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // lin_balance is both a field and a click target. It is found untyped first, then cast into
    // the field, and the same view is kept in linBalanceView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lin_balance, "field 'linBalance' and method 'gotoBalance'");
    target.linBalance = Utils.castView(view, R.id.lin_balance, "field 'linBalance'", LinearLayout.class);
    linBalanceView = view;
    // A debouncing listener ignores further clicks, on this or any other debounced view, until the
    // main thread has processed the current one. A rapid double tap therefore calls gotoBalance
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBalance();
      }
    });
    target.tvAmont = Utils.findRequiredViewAsType(source, R.id.tv_amont, "field 'tvAmont'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // Like lin_balance, tv_content is a field and a click target; a tap calls CallPhone.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'CallPhone'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallPhone();
      }
    });
    target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The fragment field named view is a TextView bound to R.id.view. It is unrelated to the local
    // variable view used for the click targets.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    // From here on, each id only gets a listener. The fragment keeps no field for it, so this
    // object's field is the only reference held.
    view = Utils.findRequiredView(source, R.id.lin_helpcenter, "method 'gotoHelpCenter'");
    linHelpcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_seting, "method 'gotoSeting'");
    imageSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSeting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'gotoUserDetail'");
    linUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_quta, "method 'gotoQutaActivity'");
    linQutaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoQutaActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mrecommend, "method 'gotoRedPacket'");
    linMrecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRedPacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'gotoAddresslist'");
    linAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAddresslist();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share_user, "method 'gotoRecommend'");
    linShareUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedbak, "method 'feedback'");
    linFeedbakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_aboutus, "method 'aboutus'");
    linAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutus();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_vip, "method 'revip'");
    reVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revip();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_vipcenter, "method 'gotovipcenter'");
    linVipcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotovipcenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_businessdetail, "method 'gotoBusinessDetail'");
    linBusinessdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBusinessDetail();
      }
    });
    // lin_1 through lin_5 all route to gotoOrder and pass the clicked view p0, so one handler can
    // serve all five. Every other handler here takes no argument.
    view = Utils.findRequiredView(source, R.id.lin_1, "method 'gotoOrder'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2, "method 'gotoOrder'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_3, "method 'gotoOrder'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_4, "method 'gotoOrder'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_5, "method 'gotoOrder'");
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_message, "method 'gotomeessagecenter'");
    imageMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomeessagecenter();
      }
    });
    // tv_more calls addbanlance, while tv_vip below calls gotoAddBalancePay; both are click-only
    // bindings with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'addbanlance'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addbanlance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'gotoAddBalancePay'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAddBalancePay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null out the fragment's fields.
    UserFragment target = this.target;
    // A null target means unbind already ran. A second call stops here instead of reaching the
    // listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's bound fields so the fragment keeps no references to views of a layout
    // that is going away.
    target.recyclerview_congzhi = null;
    target.tvUserrank = null;
    target.tvBalance = null;
    target.linBalance = null;
    target.tvAmont = null;
    target.tvExp = null;
    target.tvCoupon = null;
    target.tvContent = null;
    target.image_heand = null;
    target.tv_nickname = null;
    target.view = null;

    // Each listener is removed before its view is dropped. The anonymous listener captures the
    // fragment, so a view that outlives this binding would otherwise keep the fragment reachable.
    linBalanceView.setOnClickListener(null);
    linBalanceView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    linHelpcenterView.setOnClickListener(null);
    linHelpcenterView = null;
    imageSetingView.setOnClickListener(null);
    imageSetingView = null;
    linUserView.setOnClickListener(null);
    linUserView = null;
    linQutaView.setOnClickListener(null);
    linQutaView = null;
    linMrecommendView.setOnClickListener(null);
    linMrecommendView = null;
    linAddressView.setOnClickListener(null);
    linAddressView = null;
    linShareUserView.setOnClickListener(null);
    linShareUserView = null;
    linFeedbakView.setOnClickListener(null);
    linFeedbakView = null;
    linAboutusView.setOnClickListener(null);
    linAboutusView = null;
    reVipView.setOnClickListener(null);
    reVipView = null;
    linVipcenterView.setOnClickListener(null);
    linVipcenterView = null;
    linBusinessdetailView.setOnClickListener(null);
    linBusinessdetailView = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
