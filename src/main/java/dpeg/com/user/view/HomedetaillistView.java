/*
 * A titled block holding a "more" link and a RecyclerView, set up in one constructor call from a
 * given adapter, layout manager, title and click listener. Each of these inputs is applied only
 * when it is present.
 */
package dpeg.com.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import dpeg.com.user.R;

public class HomedetaillistView extends LinearLayout {
    TextView tv_titlename;
    TextView tv_more;
    RecyclerView recyclerview_data;

    public HomedetaillistView(Context context) {
        // This constructor inflates nothing, so the three view fields stay null.
        super(context);
    }

    public HomedetaillistView(Context context, RecyclerView.Adapter mAdapter, RecyclerView.LayoutManager mLayoutManager, String titlename,
                              View.OnClickListener onClickListener) {
        super(context);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, which
        // is why the findViewById calls on this find them.
        LayoutInflater.from(context).inflate(R.layout.view_homedetaildata, this);
        tv_titlename = findViewById(R.id.tv_titlename);
        tv_more = findViewById(R.id.tv_more);
        recyclerview_data = findViewById(R.id.recyclerview_data);
        // An empty or null title keeps the layout's default text.
        if (!TextUtils.isEmpty(titlename)) {
            tv_titlename.setText(titlename);
        }

        if (onClickListener != null) {
            tv_more.setOnClickListener(onClickListener);
        }


        // Both are required; if either is null, the list is left without a layout manager,
        // animator or adapter.
        if (mAdapter != null && mLayoutManager != null) {
            recyclerview_data.setLayoutManager(mLayoutManager);
            recyclerview_data.setItemAnimator(new DefaultItemAnimator());
            recyclerview_data.setAdapter(mAdapter);
        }


    }

}
