/*
 * Shows up to three wheel pickers at the bottom of the screen for three nested levels: ProvieBean,
 * its CityBean and their DistrictBean, each wheel filled from its own adapter and list. A wheel
 * selection reports only its position through lister1 to lister3, with a null view. The caller can
 * then reload a wheel through setListdata1 to setListdata3, which reset it to the top. Cancel just
 * dismisses, while confirm calls the plain click listener first and then dismisses, so that
 * listener runs before the dialog closes.
 */
package dpeg.com.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import dpeg.com.user.R;
import dpeg.com.user.bean.ProvieBean;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class ChoicePathDialog extends Dialog {
    private boolean canCancel = true;
    private boolean shadow = true;
    /**
     * Public so callers can reach the wheels directly, for example to reset or query them.
     */
    public WheelView mScrollPickerView1;
    public WheelView mScrollPickerView2;
    public WheelView mScrollPickerView3;
    private View.OnClickListener mlister = null;

    //三个wheelview的实现方法
    public ChoicePathDialog(Context context, View.OnClickListener lister,
    //第一个wheelview的数据
                            BaseWheelAdapter mWheelAdapter,
    //第二个wheelview的数据
                            BaseWheelAdapter mWheelAdapter2,
    //第三个wheelview的数据
                            BaseWheelAdapter mWheelAdapter3,
                            //第一个数据数组列表
                            List<ProvieBean> mListData1,
                            //第二个数据数组列表
                            List<ProvieBean.CityBean> mListData2,
                            //第三个数据列表
                            List<ProvieBean.CityBean.DistrictBean> mListData3,
    //第一个点击监听事件的接口
                            ListOnClickLister lister1,
    //第二个点击监听事件的接口
                            ListOnClickLister lister2,
    //第三个点击监听事件的接口
                            ListOnClickLister lister3
    ) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mlister = lister;
        //设置该dialog的视图控件
        Window window = getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);//添加动画
        View v = getWindow().getDecorView();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width.
        v.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //在底部显示
        window.setGravity(Gravity.BOTTOM);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choicepath, null);
        mScrollPickerView1 = contentView.findViewById(R.id.scroollview1);
        mScrollPickerView2 = contentView.findViewById(R.id.scroollview2);
        mScrollPickerView3 = contentView.findViewById(R.id.scroollview3);

        // One style object is shared by all three wheels: the selected item is drawn at text size
        // 20, the others at 16.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        //第一个wheelview
        if (null != mWheelAdapter) {

            mScrollPickerView1.setWheelAdapter(mWheelAdapter);
            mScrollPickerView1.setSkin(WheelView.Skin.Holo);// Holo皮肤
            mScrollPickerView1.setWheelData(mListData1);  // 设置数据源
            mScrollPickerView1.setStyle(style);//样式

            mScrollPickerView1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    // Only the index is reported; the caller maps it into its own mListData1 to
                    // find the chosen entry.
                    if (lister1 != null) {
                        //如果成功在这里调用接口的方法
                        lister1.ItemOnclick(null, position);
                    }
                }
            });
        }

        //第二个wheelview
        if (null != mWheelAdapter2) {
            mScrollPickerView2.setWheelAdapter(mWheelAdapter2);
            mScrollPickerView2.setSkin(WheelView.Skin.Holo);// Holo皮肤
            mScrollPickerView2.setWheelData(mListData2);  // 设置数据源
            mScrollPickerView2.setStyle(style);//样式
            mScrollPickerView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    if (lister2 != null) {
                        //如果成功在这里调用接口的方法
                        lister2.ItemOnclick(null, position);

                    }
                }
            });

        }

        //第三个wheelview
        if (null != mWheelAdapter3) {
            mScrollPickerView3.setWheelAdapter(mWheelAdapter3);
            mScrollPickerView3.setSkin(WheelView.Skin.Holo);// Holo皮肤
            mScrollPickerView3.setWheelData(mListData3);  // 设置数据源
            mScrollPickerView3.setStyle(style);//样式
            mScrollPickerView3.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    if (lister3 != null) {
                        //如果成功在这里调用接口的方法
                        lister3.ItemOnclick(null, position);

                    }
                }
            });

        }
        View cancel = contentView.findViewById(R.id.tv_quxiao);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里是取消之后不再执行点击确认的方法
                dismiss();
            }
        });
        View ok = contentView.findViewById(R.id.tv_queding);
        // Dismiss follows whether or not a listener was given, so confirm always closes the
        // dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果接口不为null就执行
                if (mlister != null) {
                    //监听点的是id为tv_queding的视图
                    mlister.onClick(view);
                }
                //结束这个dialog
                dismiss();
            }
        });
        setContentView(contentView);
        // canCancel is never changed in this class, so an outside tap or back closes the dialog
        // without calling mlister.
        setCanceledOnTouchOutside(canCancel);
        setCancelable(canCancel);
    }

    //更新第一个滑轮的数据
    public void setListdata1(List<ProvieBean> mListData1) {
        if (mScrollPickerView1 != null) {
            // resetDataFromTop replaces the wheel's data and moves it back to the first item.
            mScrollPickerView1.resetDataFromTop(mListData1);
        }
    }

    //更新第二个滑轮的数据
    public void setListdata2(List<ProvieBean.CityBean> mListData2) {
        if (mScrollPickerView2 != null) {
            mScrollPickerView2.resetDataFromTop(mListData2);
        }
    }

    //更新第三个滑轮的数据
    public void setListdata3(List<ProvieBean.CityBean.DistrictBean> mListData3) {
        if (mScrollPickerView3 != null) {
            mScrollPickerView3.resetDataFromTop(mListData3);
        }
    }
}
