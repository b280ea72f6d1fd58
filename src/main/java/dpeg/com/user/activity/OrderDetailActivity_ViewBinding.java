/*
 * Connects the views of an order detail screen to the fields of OrderDetailActivity and routes
 * clicks on five of them to that activity's handlers. The constructor looks up each view by
 * resource id inside a source view, which by default is the activity window's decor view. It casts
 * each view to the field's type and stores it on the target, and it also keeps the clickable views
 * in this object's own fields. unbind() reverses this exactly once: it nulls every target field,
 * detaches each stored click listener, and refuses a second call. Every lookup is required, so the
 * layout must be inflated before construction.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener attached to the back image. The four view
   * fields below follow the same pattern for the other clickable views.
   */
  private View imageReturnBackView;

  private View tvText1View;

  /**
   * Holds the view with id btn_shouh, which is also what the target's tv_text2 field receives.
   */
  private View btnShouhView;

  private View linPeispathView;

  private View linJianyiView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the target against any source view, such as an inflated root. The source's subtree must
   * contain every listed id, because each lookup is required.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted field and method text if the
    // id is absent, and castView throws if the view is not an ImageView. A layout mismatch
    // therefore fails at bind time instead of showing up later as a null field.
    target.imageReturnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'onViewClicked'"), R.id.image_return_back, "field 'imageReturnBack'", ImageView.class);
    imageReturnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps. The clicked view is passed on so
    // onViewClicked can tell this view apart from tv_text1 and btn_shouh, which share the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain required lookups with no listener, typed by the class argument. They are not kept in
    // this object because there is nothing to detach from them.
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvRightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tvRightdata'", TextView.class);
    target.recyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerviewGoods'", RecyclerView.class);
    target.scrollviewOrdermessage = Utils.findRequiredViewAsType(source, R.id.scrollview_ordermessage, "field 'scrollviewOrdermessage'", NestedScrollView.class);
    target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tv_ordertype1 = Utils.findRequiredViewAsType(source, R.id.tv_ordertype1, "field 'tv_ordertype1'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvUserps = Utils.findRequiredViewAsType(source, R.id.tv_userps, "field 'tvUserps'", TextView.class);
    target.tvPeisongphone = Utils.findRequiredViewAsType(source, R.id.tv_peisongphone, "field 'tvPeisongphone'", TextView.class);
    target.linPeisongdetail = Utils.findRequiredViewAsType(source, R.id.lin_peisongdetail, "field 'linPeisongdetail'", LinearLayout.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvCrecttime = Utils.findRequiredViewAsType(source, R.id.tv_crecttime, "field 'tvCrecttime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.linTimep = Utils.findRequiredViewAsType(source, R.id.lin_timep, "field 'linTimep'", LinearLayout.class);
    target.tvFatime = Utils.findRequiredViewAsType(source, R.id.tv_fatime, "field 'tvFatime'", TextView.class);
    target.linTimef = Utils.findRequiredViewAsType(source, R.id.lin_timef, "field 'linTimef'", LinearLayout.class);
    target.tvShoutime = Utils.findRequiredViewAsType(source, R.id.tv_shoutime, "field 'tvShoutime'", TextView.class);
    target.linTimes = Utils.findRequiredViewAsType(source, R.id.lin_times, "field 'linTimes'", LinearLayout.class);
    target.tvGoodmoney = Utils.findRequiredViewAsType(source, R.id.tv_goodmoney, "field 'tvGoodmoney'", TextView.class);
    // view1, tvView2 and tvView3 are bound as plain View with no cast, so a view of any type with
    // these ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.linYunfei = Utils.findRequiredViewAsType(source, R.id.lin_yunfei, "field 'linYunfei'", LinearLayout.class);
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.linRedpacker = Utils.findRequiredViewAsType(source, R.id.lin_redpacker, "field 'linRedpacker'", LinearLayout.class);
    target.tvView3 = Utils.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    target.tvPayprice2 = Utils.findRequiredViewAsType(source, R.id.tv_payprice2, "field 'tvPayprice2'", TextView.class);
    // The shared local view is reassigned for each clickable view. Its current value is copied
    // into a dedicated field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tv_text1' and method 'onViewClicked'");
    target.tv_text1 = Utils.castView(view, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    tvText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tv_text2 is filled from the id btn_shouh. That view must still be a TextView, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btn_shouh, "field 'tv_text2' and method 'onViewClicked'");
    target.tv_text2 = Utils.castView(view, R.id.btn_shouh, "field 'tv_text2'", TextView.class);
    btnShouhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPeis = Utils.findRequiredViewAsType(source, R.id.lin_peis, "field 'linPeis'", LinearLayout.class);
    target.tvUserzt = Utils.findRequiredViewAsType(source, R.id.tv_userzt, "field 'tvUserzt'", TextView.class);
    target.tvPathzt = Utils.findRequiredViewAsType(source, R.id.tv_pathzt, "field 'tvPathzt'", TextView.class);
    target.linZiti = Utils.findRequiredViewAsType(source, R.id.lin_ziti, "field 'linZiti'", LinearLayout.class);
    target.tvZititype = Utils.findRequiredViewAsType(source, R.id.tv_zititype, "field 'tvZititype'", TextView.class);
    target.tvColosecontent = Utils.findRequiredViewAsType(source, R.id.tv_colosecontent, "field 'tvColosecontent'", TextView.class);
    target.linQuxiao = Utils.findRequiredViewAsType(source, R.id.lin_quxiao, "field 'linQuxiao'", LinearLayout.class);
    target.tvGettype = Utils.findRequiredViewAsType(source, R.id.tv_gettype, "field 'tvGettype'", TextView.class);
    target.linOrdertype = Utils.findRequiredViewAsType(source, R.id.lin_ordertype, "field 'linOrdertype'", LinearLayout.class);
    target.lin_user = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'lin_user'", LinearLayout.class);
    target.lin_path = Utils.findRequiredViewAsType(source, R.id.lin_path, "field 'lin_path'", LinearLayout.class);
    target.lin_peisuser = Utils.findRequiredViewAsType(source, R.id.lin_peisuser, "field 'lin_peisuser'", LinearLayout.class);
    // Clicks on this layout call calsslinphone() without passing the view, unlike the
    // onViewClicked handlers.
    view = Utils.findRequiredView(source, R.id.lin_peispath, "field 'lin_peispath' and method 'calsslinphone'");
    target.lin_peispath = Utils.castView(view, R.id.lin_peispath, "field 'lin_peispath'", LinearLayout.class);
    linPeispathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calsslinphone();
      }
    });
    target.lin_1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin_1'", LinearLayout.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.lin_ordermessage = Utils.findRequiredViewAsType(source, R.id.lin_ordermessage, "field 'lin_ordermessage'", LinearLayout.class);
    // This view is looked up only to attach the jianyizhengm() listener. No target field receives
    // it, so linJianyiView is its only reference here.
    view = Utils.findRequiredView(source, R.id.lin_jianyi, "method 'jianyizhengm'");
    linJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianyizhengm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown steps, so any later call hits the check above even if a step
    // below throws.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree, so the views are no
    // longer reachable through the activity after unbinding.
    target.imageReturnBack = null;
    target.tvTitlename = null;
    target.tvRightdata = null;
    target.recyclerviewGoods = null;
    target.scrollviewOrdermessage = null;
    target.imageOrder = null;
    target.tvOrdertype = null;
    target.tv_ordertype1 = null;
    target.tvUser = null;
    target.tvPath = null;
    target.tvTime1 = null;
    target.tvUserps = null;
    target.tvPeisongphone = null;
    target.linPeisongdetail = null;
    target.tvOrdernum = null;
    target.tvCrecttime = null;
    target.tvPaytime = null;
    target.linTimep = null;
    target.tvFatime = null;
    target.linTimef = null;
    target.tvShoutime = null;
    target.linTimes = null;
    target.tvGoodmoney = null;
    target.view1 = null;
    target.tvYunfei = null;
    target.linYunfei = null;
    target.tvView2 = null;
    target.tvRedpack = null;
    target.linRedpacker = null;
    target.tvView3 = null;
    target.tvPayprice = null;
    target.tvPayprice2 = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.linPeis = null;
    target.tvUserzt = null;
    target.tvPathzt = null;
    target.linZiti = null;
    target.tvZititype = null;
    target.tvColosecontent = null;
    target.linQuxiao = null;
    target.tvGettype = null;
    target.linOrdertype = null;
    target.lin_user = null;
    target.lin_path = null;
    target.lin_peisuser = null;
    target.lin_peispath = null;
    target.lin_1 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.tvPrice1 = null;
    target.tvTime = null;
    target.tvPrice2 = null;
    target.lin_ordermessage = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the view's
    // path back to the activity. The stored view field is then nulled as well.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    tvText1View.setOnClickListener(null);
    tvText1View = null;
    btnShouhView.setOnClickListener(null);
    btnShouhView = null;
    linPeispathView.setOnClickListener(null);
    linPeispathView = null;
    linJianyiView.setOnClickListener(null);
    linJianyiView = null;
  }
}
