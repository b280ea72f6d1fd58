/*
 * A labelled form row inflated from one layout holding a label, an edit box, a code button and a
 * tappable hint text. The constructors store the label, hint, mode and listener, then setData
 * picks a setup by getcode: 1 shows the code button when isclick is set, 2 swaps the edit box for
 * a tappable text showing a chosen value, and any other value gives a plain edit box.
 * getediinputdata reads back whichever control the mode uses.
 */
package dpeg.com.user.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dpeg.com.user.R;

public class RegisterInputView extends LinearLayout {
    private Context mContext;
    private String Typename;
    private String inputhit;
    private boolean isclick = false;
    private OnClickListener mlister = null;
    private int getcode = -1;
    private EditText edi_inputdata;
    private TextView tv_type;
    private TextView tv_getcode;
    private TextView tv_hint;
    public RegisterInputView(Context context) {
        super(context);
    }
    /**
     * getcode stays -1 here, so setData takes the plain edit box branch.
     */
    public RegisterInputView(Context context, String Typename, String inputhit) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_registerinput,this);
        this.mContext = context;
        this.Typename = Typename;
        this.inputhit = inputhit;
        tv_type=findViewById(R.id.tv_type);
        edi_inputdata = findViewById(R.id.edi_inputdata);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_hint = findViewById(R.id.tv_hint);
        setData();

    }
    public RegisterInputView(Context context, String Typename, String inputhit, boolean isclick ,View.OnClickListener listener, int getcode) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_registerinput,this);
        this.mContext = context;
        this.Typename = Typename;
        this.inputhit = inputhit;
        this.isclick = isclick;
        this.mlister = listener;
        this.getcode = getcode;
        tv_type=findViewById(R.id.tv_type);
        edi_inputdata = findViewById(R.id.edi_inputdata);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_hint = findViewById(R.id.tv_hint);
        setData();
    }
    private void setData(){
        if(!TextUtils.isEmpty(Typename)){
            tv_type.setText(Typename);
        }
        if(!TextUtils.isEmpty(inputhit)){
            edi_inputdata.setHint(inputhit);
            tv_hint.setText(inputhit);
        }
        // default comes first in the source, but the switch still routes 1 and 2 to their own
        // cases.
        switch (getcode){
            default:
                    edi_inputdata.setVisibility(VISIBLE);
                    tv_getcode.setVisibility(GONE);
                    tv_hint.setVisibility(GONE);
                break;
            case 1:
                // Mode 1 only reveals the button; the edit box and hint keep the visibility the
                // layout gives them, and with isclick false nothing changes.
                if(isclick){
                    tv_getcode.setVisibility(VISIBLE);
                    tv_getcode.setOnClickListener(mlister);
                }
                break;
            case 2:
                edi_inputdata.setVisibility(GONE);
                tv_getcode.setVisibility(GONE);
                tv_hint.setVisibility(VISIBLE);
                // The same listener serves both the code button and the hint tap; the caller tells
                // them apart by the view it receives.
                tv_hint.setOnClickListener(mlister);
                break;
        }
    }

    /**
     * 设置验证码按钮上的字
     * @param Codetext
     */
    public void setCodeText(String Codetext){
        if(tv_getcode!=null && !TextUtils.isEmpty(Codetext)){
            tv_getcode.setText(Codetext);
        }
    }

    /**
     * 获取输入框的文字信息
     * @return
     */
    public String getediinputdata(){
        if(getcode==2){
            // In mode 2 the text starts as the placeholder, so text equal to inputhit counts as no
            // value and returns an empty string.
            if(tv_hint.getText().toString().equals(inputhit)){
                return "";
            }else{
                return  tv_hint.getText().toString();
            }
        }
        return  edi_inputdata.getText().toString();
    }

    /**
     * 设置输入框的输入类型
     */
    public void setInputType(int InputType){
        edi_inputdata.setInputType(InputType);
    }

    /**
     * 设置show的内容
      * @param name
     */
    public void setHintText(String name){
        // A value is shown in dark grey; an empty one clears the text and restores inputhit as the
        // hint, which makes getediinputdata return an empty string.
        if(!TextUtils.isEmpty(name)){
            tv_hint.setText(name);
            tv_hint.setTextColor(Color.parseColor("#333333"));
        }else{
            tv_hint.setText("");
            tv_hint.setHint(inputhit);
        }
    }

}
