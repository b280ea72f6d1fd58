/*
 * Displays one of three fixed pages: initData reads the intent_type argument and sets the two
 * captions and the image for position 0, 1 or 2.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseFragment;

public class FlashFragment extends BaseFragment {
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.image_content)
    ImageView image_content;
    private int position;

    @Override
    protected void initData() {
        super.initData();
        // Defaults to -1 when the key is absent; -1 matches no case, so the texts and image from
        // the layout are left as they are.
        position = getArguments().getInt("intent_type", -1);
        // Each case sets the same three views, so the pages differ only in their texts and
        // picture.
        switch (position) {
            case 0:
                tv_text1.setText("指定时间 生鲜到家");
                tv_text2.setText("预约时间，您的商品准时送达");
                image_content.setImageResource(R.mipmap.image_flash_image1);
                break;
            case 1:
                tv_text1.setText("拒绝不新鲜");
                tv_text2.setText("优良品质，有态度会讲究");
                image_content.setImageResource(R.mipmap.image_flash_image2);
                break;
            case 2:
                tv_text1.setText("让生活轻松一点");
                tv_text2.setText("不排队不庸碌，惠生活");
                image_content.setImageResource(R.mipmap.image_flash_image3);
                break;
        }
    }

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_flash, null);
    }
}
