/*
 * Connects each annotated field of PayforYForderFragmnet2 to its view in the inflated layout. The
 * lookup fails with a message naming the field if an id is missing or has the wrong type. It also
 * wires a click on lin_choiepath to onViewClicked, and unbind reverses all of it.
 */
package dpeg.com.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.amap.api.maps.TextureMapView;

import dpeg.com.user.R;
import dpeg.com.user.view.MyGridView;

public class PayforYForderFragmnet2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings were already released.
   */
  private PayforYForderFragmnet2 target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View linChoiepathView;

  @UiThread
  public PayforYForderFragmnet2_ViewBinding(final PayforYForderFragmnet2 target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a layout change to
    // another view type fails here rather than at first use.
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.gridviewOrdergoods = Utils.findRequiredViewAsType(source, R.id.gridview_ordergoods, "field 'gridviewOrdergoods'", MyGridView.class);
    target.tvGoodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'tvGoodsnumber'", TextView.class);
    target.ediInputcontent = Utils.findRequiredViewAsType(source, R.id.edi_inputcontent, "field 'ediInputcontent'", EditText.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.linChoiceredpack = Utils.findRequiredViewAsType(source, R.id.lin_choiceredpack, "field 'linChoiceredpack'", LinearLayout.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.switvhview = Utils.findRequiredViewAsType(source, R.id.switvhview, "field 'switvhview'", SwitchView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.tvHandsale = Utils.findRequiredViewAsType(source, R.id.tv_handsale, "field 'tvHandsale'", TextView.class);
    target.linDingj = Utils.findRequiredViewAsType(source, R.id.lin_dingj, "field 'linDingj'", LinearLayout.class);
    // This field is a plain View, so only its presence is checked, not its type.
    target.viewHandsel = Utils.findRequiredView(source, R.id.view_handsel, "field 'viewHandsel'");
    target.tvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'tvBanlance'", TextView.class);
    target.linWeikuan = Utils.findRequiredViewAsType(source, R.id.lin_weikuan, "field 'linWeikuan'", LinearLayout.class);
    target.viewBanlance = Utils.findRequiredView(source, R.id.view_banlance, "field 'viewBanlance'");
    View view;
    view = Utils.findRequiredView(source, R.id.lin_choiepath, "method 'onViewClicked'");
    linChoiepathView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps open
    // the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayforYForderFragmnet2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above fires on any later call.
    this.target = null;

    // Nulling each field stops the fragment from keeping references to views after unbind.
    target.tvPath = null;
    target.map = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.gridviewOrdergoods = null;
    target.tvGoodsnumber = null;
    target.ediInputcontent = null;
    target.tvAllprice = null;
    target.tvRedpack = null;
    target.linChoiceredpack = null;
    target.tvExp = null;
    target.switvhview = null;
    target.tvXiaoji = null;
    target.tvHandsale = null;
    target.linDingj = null;
    target.viewHandsel = null;
    target.tvBanlance = null;
    target.linWeikuan = null;
    target.viewBanlance = null;

    // The listener is removed because it captures target, which would otherwise keep the fragment
    // reachable from the view.
    linChoiepathView.setOnClickListener(null);
    linChoiepathView = null;
  }
}
