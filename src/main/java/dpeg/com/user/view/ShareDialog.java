/*
 * Bottom sheet dialog whose three tap targets from dialog_sharegoods each pass their view to the
 * one listener given, which tells them apart by the clicked view. The window is full width, wraps
 * its content, sits at the bottom with a rising animation and no decor padding. Handlers only
 * forward clicks; dismissing is left to the listener.
 */
package dpeg.com.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import dpeg.com.user.R;

public class ShareDialog extends Dialog {
    private boolean canCancel = true;
    private boolean shadow = true;
    public ShareDialog(Context context, final View.OnClickListener mlister) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
        // Zero decor padding lets the content reach both screen edges under MATCH_PARENT width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Inflated with no parent, so the size comes from the window attributes set above.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sharegoods, null);
            view.findViewById(R.id.lin_pyq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 mlister.onClick(v);
                }
            });
            view.findViewById(R.id.lin_wechart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlister.onClick(v);
                }
            });
            view.findViewById(R.id.lin_quxiao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlister.onClick(v);
                }
            });
        setContentView(view);
        // canCancel is always true here, so both an outside tap and the back key cancel the
        // dialog.
        setCanceledOnTouchOutside(canCancel);
        setCancelable(canCancel);
    }
}
