// Stand-in for AlertView (com.bigkoo.alertview.AlertView, not served): a dialog with a title, a
// message and a row of buttons. Positions reported to the listener: the cancel button is -1, then
// the destructive buttons and the other buttons count from 0 in the order given (with no
// destructive buttons, others[0] is 0, others[1] is 1). Any button closes the dialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {Alert}

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> buttons = new ArrayList<>();
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        if (others != null) buttons.addAll(Arrays.asList(others));
        LinearLayout row = new LinearLayout(context);
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(row).create();
        if (cancel != null) addButton(row, cancel, -1, onItemClickListener);
        for (int i = 0; i < buttons.size(); i++) {
            addButton(row, buttons.get(i), i, onItemClickListener);
        }
    }

    private void addButton(LinearLayout row, String text, final int position, final OnItemClickListener listener) {
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onItemClick(AlertView.this, position);
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
    }
}
