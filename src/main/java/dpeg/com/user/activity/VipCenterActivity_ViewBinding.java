/*
 * Wires a VipCenterActivity to its layout. The constructor fills eleven view fields of the
 * activity and attaches click listeners to three views (the back arrow, the balance link and the
 * purchase row), which call the activity's handlers. unbind undoes both steps and may be called
 * only once.
 */
package dpeg.com.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dpeg.com.user.R;
import dpeg.com.user.view.CircleImageView;

//会员中心
public class VipCenterActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private VipCenterActivity target;

    /**
     * These three fields keep the clickable views only so unbind can remove their listeners.
     */
    private View view7f090674;

    private View view7f09006f;

    private View view7f09022d;

    /**
     * Uses the decor view as root, so the lookups search the whole window.
     */
    @UiThread
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        // Each required lookup throws when its id is missing or has the wrong type, so a layout
        // change fails here rather than as a later null field.
        this.target = target;

        View view;
        target.linUsermessage = Utils.findRequiredViewAsType(source, R.id.lin_usermessage, "field 'linUsermessage'", LinearLayout.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
        // The back arrow is both a field and a click target, so it is looked up once as a plain
        // View, kept for unbind, and cast separately; the cast throws when the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.image_return_back, "field 'imageReturnBack' and method 'onViewClicked'");
        target.imageReturnBack = Utils.castView(view, R.id.image_return_back, "field 'imageReturnBack'",ImageView.class);
        view7f090674 = view;
        // Debounced, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.tvViprank = Utils.findRequiredViewAsType(source, R.id.tv_viprank, "field 'tvViprank'", TextView.class);
        target.tvUserexp = Utils.findRequiredViewAsType(source, R.id.tv_userexp, "field 'tvUserexp'", TextView.class);
        target.tvMinexp = Utils.findRequiredViewAsType(source, R.id.tv_minexp, "field 'tvMinexp'", TextView.class);
        target.tvMaxmin = Utils.findRequiredViewAsType(source, R.id.tv_maxmin, "field 'tvMaxmin'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // The balance link and purchase row have no fields in the activity; only this class keeps
        // them, to remove their listeners later.
        view = Utils.findRequiredView(source, R.id.tv_gotomorebanlance, "method 'gotomorebanlance'");
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotomorebanlance();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_csigou, "method 'caigou'");
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.caigou();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCenterActivity target = this.target;
        // A second unbind throws rather than touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linUsermessage = null;
        target.seekbar = null;
        target.recyclerviewList = null;
        target.imageReturnBack = null;
        target.tvTitlename = null;
        target.imageHead = null;
        target.tvViprank = null;
        target.tvUserexp = null;
        target.tvMinexp = null;
        target.tvMaxmin = null;
        target.tv_nickname = null;

        // Clearing the listeners drops the anonymous classes holding the activity, so the views no
        // longer keep it reachable.
        view7f090674.setOnClickListener(null);
        view7f090674 = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
    }
}
