// Stand-in for AlertView (com.bigkoo.alertview.AlertView, not served): a dialog with a title, a
// message and a row of the other buttons, which report their position from 0 in the order given
// and close the dialog. Every caller passes null for the cancel and destructive buttons, so those
// are not shown.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class AlertView {
    public enum Style {Alert}

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        LinearLayout row = new LinearLayout(context);
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(row).create();
        for (int i = 0; i < others.length; i++) {
            final int position = i;
            Button button = new Button(context);
            button.setText(others[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void show() {
        dialog.show();
    }
}
