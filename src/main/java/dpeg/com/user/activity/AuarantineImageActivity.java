/*
 * Shows a two-column grid of images from a list of strings passed in the "intent_data" extra.
 * startactivity puts the list into the intent as a Serializable. initData reads it back and hands
 * it to a RecyclerViewListAdpater that inflates item_quarantineimage for each entry. Each cell
 * loads its image through GlideUntils.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.until.GlideUntils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 检疫证明图片页面
public class AuarantineImageActivity extends BaseActivity {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    /**
     * The initial empty list is replaced in initData by the extra, which is null if the extra was
     * never set.
     */
    private List<String> list_image=new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quarantine);
    }
    public static  void  startactivity(Context mcontext, List<String> list){
        Intent intent=new Intent(mcontext,AuarantineImageActivity.class);
        // The cast requires a list implementation that is Serializable, such as ArrayList; any
        // other list throws ClassCastException here.
        intent.putExtra("intent_data",(Serializable)list);
        mcontext.startActivity(intent);
    }
    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("检疫证明");
        // Unchecked cast; the adapter receives whatever list came in, or null.
        list_image= (List<String>) getIntent().getSerializableExtra("intent_data");
        // A span count of 2 places items in rows of two, so five images fill three rows with the
        // last row half empty.
        recyclerviewList.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerviewList.setAdapter(new RecyclerViewListAdpater(mContext)
                .setLayoutId(R.layout.item_quarantineimage)
                .setListData(list_image)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(final RecycleViewHolder holder, Object object, int index) {
                        ImageView imageView=holder.getItemView(R.id.image);
                        // The item is turned into a string by concatenation, so a null entry
                        // becomes the text "null".
                        GlideUntils.loadImage(mContext,object+"",imageView);
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }));
    }

    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        finish();
    }
}
