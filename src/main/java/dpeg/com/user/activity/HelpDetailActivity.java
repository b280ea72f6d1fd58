/*
 * Shows the help detail screen as a titled list whose rows use the item_helpdetail layout.
 * initView sets the layout, initData fills in the title and attaches the adapter, and the back
 * icon closes the screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.help.RecycleViewHolder;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_helpdateil);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title text matches the help center screen that opens this one.
        tv_titlename.setText("帮助中心");

        recyclerview_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_list.setAdapter(new RecyclerViewListAdpater<String>(mContext)
                .setLayoutId(R.layout.item_helpdetail)
                .setListData(getTestData(5))
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object itemData, int position) {


                    }
                }));
    }

    @OnClick(R.id.image_return_back)
    public void returbback() {
        finish();
    }

    /**
     * Takes no extras, so every caller opens the same content; HelpcenterActivity calls it for
     * whichever topic is tapped.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, HelpDetailActivity.class));
    }
}
