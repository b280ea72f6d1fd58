/*
 * Launch router that sets no layout of its own. After onCreate returns, a posted task reads the
 * "fristopenapp" flag from SPUtils, opens LoginActivity when it is true and FlashActivity
 * otherwise, and then finishes. A missing flag reads as false in SPUtils, which leads to
 * FlashActivity. onActivityResult makes the same choice for one request code.
 */
package dpeg.com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;

import dpeg.com.user.contans.Contans;

public class IndexActivity extends AppCompatActivity {
    static final String[] PERMISSION = new String[0];


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is created on the main thread, so the task runs on a later pass of its
        // looper after onCreate completes. Any exception thrown while routing still finishes the
        // activity.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (SPUtils.getInstance().getBoolean("fristopenapp")) {
                        LoginActivity.startactivity(IndexActivity.this);
                    } else {
                        FlashActivity.startactivity(IndexActivity.this);
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Contans.PERMISSION_REQUST_COND is handled here: result 2005 closes this screen,
        // 2003 routes the same way onCreate does, and other result codes do nothing.
        if (requestCode == Contans.PERMISSION_REQUST_COND) {
            if (resultCode == 2005) {
                finish();
            } else if (resultCode == 2003) {
                if (SPUtils.getInstance().getBoolean("fristopenapp")) {
                    LoginActivity.startactivity(this);
                } else {
                    FlashActivity.startactivity(this);
                }
            }
        }
    }

    private boolean startthrend = true;

    private void intdata() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startthrend = false;
    }
}
