/*
 * Builds a centered dialog for editing a goods quantity. The caller sets the starting text and an
 * int callback on the Builder, then create() inflates the layout, prefills the input and wires the
 * cancel and OK buttons. On OK the input is trimmed, empty or non-integer text is rejected with a
 * toast, and only a valid int is passed to the callback before the dialog closes. setGoodsize must
 * run before create(), which reads it once, while the callback field is read only when OK is
 * clicked.
 */
package dpeg.com.user.until;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.luck.picture.lib.tools.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.minterface.ListOnClickLister;

public class UpdateGoodsSizeDialog extends Dialog {
    public UpdateGoodsSizeDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    /**
     * 修改商品数量的弹窗，输入框中显示传入的商品数量
     * setGoodsize/mlister->直接用可以
     * **/
    public static class Builder{
        private Params params;
        private boolean canCancel = true;
        private boolean shadow = true;
        EditText inptdateGoodszie;
        /**
         * Default text "0"; an empty or null value leaves whatever text the layout itself gives
         * the input box.
         */
        private String goodsize = "0";

        public Builder setGoodsize(String goodsize) {
            this.goodsize = goodsize;
            return this;
        }


        /** 点击确定按钮后回调输入的商品数量 */
        private ListOnClickLister mlister;
        public Builder setListOnclickLister(ListOnClickLister mlister)
        {
            this.mlister = mlister;
            return this;
        }



        public Builder(Context context) {
            params = new Params();
            params.context = context;
        }



        public UpdateGoodsSizeDialog create() {
            // shadow has no setter in this class, so it stays true and the shadowed theme is
            // always picked here.
            final UpdateGoodsSizeDialog dialog = new UpdateGoodsSizeDialog(params.context, shadow?R.style.Theme_Light_NoTitle_Dialog:R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            //自定义布局应该在这里添加，要在dialog.show()的前面
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);//添加动画
            View v = dialog.getWindow().getDecorView();
            // 100 px of decor padding on each side keeps the MATCH_PARENT window away from the
            // screen edges.
            v.setPadding(100, 0, 100, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            window.setAttributes(wl);
            //居中显示
            window.setGravity(Gravity.CENTER);

            View contentView = LayoutInflater.from(params.context).inflate(R.layout.dialog_updategoodszie, null);

            inptdateGoodszie = contentView.findViewById(R.id.edi_inputtext);
            // Each dialog's OK reads its own input box, even if create() runs again.
            final EditText input = inptdateGoodszie;
            //显示传入的商品数量
            if (!TextUtils.isEmpty(goodsize)){
                inptdateGoodszie.setText(goodsize);
            }
            View cancel = contentView.findViewById(R.id.tv_quxiao);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View ok = contentView.findViewById(R.id.tv_ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, OK does nothing and the dialog stays open.
                    if (mlister != null){
                        String text = input.getText().toString().trim();
                        if (TextUtils.isEmpty(text)){
                            ToastUtils.s(params.context,"请输入商品数量");
                            return;
                        }
                        try {
                            // Integer.parseInt accepts a sign, so "-3" passes as -3, while "abc",
                            // "1.5" or "3000000000" (beyond int range) throw and fall through to
                            // the error toast below.
                            int szie = Integer.parseInt(text);
                            if (mlister != null){
                                mlister.ItemOnclick(view, szie);
                                // Dismissing comes after the callback and only on success, so
                                // invalid input keeps the dialog open for correction.
                                dialog.dismiss();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.s(params.context,"请输入正确的商品数量");
                        }
                    }
                }
            });
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(canCancel);
            dialog.setCancelable(canCancel);
            return dialog;
        }
    }


    /**
     * Holds only the Context that the Builder constructor stores and create() uses for the theme,
     * inflation and toasts.
     */
    public static class Params {
        private Context context;
    }
}
