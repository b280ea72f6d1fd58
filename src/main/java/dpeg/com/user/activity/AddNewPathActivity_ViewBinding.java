/*
 * Connects AddNewPathActivity to its layout. The constructor looks up each bound view by id in the
 * source view, stores it in the activity's fields, and gives the back, save and region-row views a
 * debouncing click listener that calls onViewClicked. unbind reverses this by nulling the fields
 * and removing the listeners.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;

public class AddNewPathActivity_ViewBinding implements Unbinder {
  private AddNewPathActivity target;

  private View imageReturnBackClick;
  private View tvSaveClick;
  private View linChoicpathClick;

  @UiThread
  public AddNewPathActivity_ViewBinding(AddNewPathActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewPathActivity_ViewBinding(final AddNewPathActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'onViewClicked'");
    target.imageReturnBack = Utils.castView(view, R.id.image_return_back, "field 'imageReturnBack'", ImageView.class);
    imageReturnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvRightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tvRightdata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    target.ediName = Utils.findRequiredViewAsType(source, R.id.edi_name, "field 'ediName'", EditText.class);
    target.ediPhone = Utils.findRequiredViewAsType(source, R.id.edi_phone, "field 'ediPhone'", EditText.class);
    target.ediPath = Utils.findRequiredViewAsType(source, R.id.edi_path, "field 'ediPath'", EditText.class);
    // The region row has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.lin_choicpath, "method 'onViewClicked'");
    linChoicpathClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewPathActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageReturnBack = null;
    target.tvTitlename = null;
    target.tvRightdata = null;
    target.tvSave = null;
    target.tv_path = null;
    target.ediName = null;
    target.ediPhone = null;
    target.ediPath = null;

    // Listeners are removed from the stored views so they no longer reach the activity through the
    // captured target.
    imageReturnBackClick.setOnClickListener(null);
    imageReturnBackClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    linChoicpathClick.setOnClickListener(null);
    linChoicpathClick = null;
  }
}
