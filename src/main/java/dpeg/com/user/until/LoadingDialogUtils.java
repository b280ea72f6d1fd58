/*
 * Creates and shows a loading dialog in one call; the caller keeps the returned Dialog and passes
 * it to closeDialog later.
 */
package dpeg.com.user.until;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;

public class LoadingDialogUtils {
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView tv_loading = view.findViewById(R.id.tv_loading);
        // A null or empty msg keeps the layout's own text.
        if (!TextUtils.isEmpty(msg)) {
            tv_loading.setText(msg);
        }
        Dialog dialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
        dialog.setContentView(view);
        // Back dismisses it, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null and already-hidden dialogs are ignored, so closeDialog may be called more than
        // once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
