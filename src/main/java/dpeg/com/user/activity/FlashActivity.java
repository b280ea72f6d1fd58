/*
 * Shows a swipeable set of intro pages and one button that leaves them. The button's text changes
 * as pages are selected. Pressing it stores the opened-before flag, starts LoginActivity and
 * finishes this screen so back does not return here.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.FlashPagerAdpager;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.contans.Contans;

/**
 * 第一次打开应用的引导页，离开后记下已打开过，之后直接进入登录
 */
public class FlashActivity extends BaseActivity {
    private ViewPager viewpager_flash;
    private Button btn_gotologin;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_flash);
        viewpager_flash = findViewById(R.id.viewpager_flash);
        btn_gotologin = findViewById(R.id.btn_gotologin);
    }

    @Override
    protected void initData() {
        super.initData();
        viewpager_flash.setAdapter(new FlashPagerAdpager(getSupportFragmentManager()));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewpager_flash.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page index 2 gets the try-now text. Selecting any other index, including
                // moving back from 2, restores the skip text.
                btn_gotologin.setText(position == 2 ? "立即体验" : "跳过");
            }
        });
        btn_gotologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving, so it is set even if login is never completed.
                SPUtils.getInstance().put(Contans.FRISSTOPENAPP, true);
                LoginActivity.startactivity(mContext);
                finish();
            }
        });
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, FlashActivity.class));
    }
}
