/*
 * Bottom menu dialog assembled by its Builder. addMenu collects labels and listeners in two
 * parallel lists; create sizes the window to full width at the bottom, inflates one row per entry
 * in insertion order, wires the cancel row to dismiss, and returns the dialog unshown.
 */
package dpeg.com.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dpeg.com.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单弹窗：每个菜单一行，最后一行取消。菜单的点击事件由调用者关闭弹窗
 */
public class BottomMenuDialog extends Dialog {
    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * names and listers grow together in addMenu, so index i of each belongs to the same row.
         */
        private List<String> names = new ArrayList<>();
        private List<View.OnClickListener> listers = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Duplicate names are allowed and give separate rows; a null listener gives a row that
         * does nothing when tapped.
         */
        public Builder addMenu(String name, View.OnClickListener lister) {
            names.add(name);
            listers.add(lister);
            return this;
        }

        public BottomMenuDialog create() {
            // final so the anonymous cancel listener can reach it.
            final BottomMenuDialog dialog = new BottomMenuDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);//添加动画
            // Clearing the decor padding lets the content span the full width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Edited params take effect only once written back with setAttributes.
            window.setAttributes(wl);
            //在底部显示
            window.setGravity(Gravity.BOTTOM);

            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottommenu, null);
            LinearLayout lin_menu = contentView.findViewById(R.id.lin_menu);
            for (int i = 0; i < names.size(); i++) {
                // Inflated against lin_menu without attaching, so the row keeps its XML layout
                // params; addView attaches it.
                TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bottommenu, lin_menu, false);
                item.setText(names.get(i));
                // Listeners receive the row view and get no reference to the dialog from here.
                item.setOnClickListener(listers.get(i));
                lin_menu.addView(item);
            }
            contentView.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Not shown here; the caller calls show().
            return dialog;
        }
    }
}
