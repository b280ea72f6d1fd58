/*
 * Generic RecyclerView adapter set up through chained setters: setListData supplies the items,
 * setLayoutId the row layout and setbindview the callback that fills each row. The layout and
 * binder must be set before the list is shown, because onCreateViewHolder inflates mLayoutId and
 * onBindViewHolder calls the binder directly. The item count follows the list size; after
 * SetAlldataVISIBLE(false) it stays at the value from setminCount or the last computed size.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

public class RecyclerViewListAdpater<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<T> mDatas;
    private BandingView<T> bindview;
    private int mLayoutId;
    /**
     * Row count used while visibletype is false; while it is true, each getItemCount overwrites it
     * with the list size.
     */
    private int count = 0;
    private boolean visibletype = true;
    public RecyclerViewListAdpater(Context context) {
        this.mContext = context;
    }

    public RecyclerViewListAdpater setListData(List<T> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public RecyclerViewListAdpater setLayoutId(int mLayoutId) {
        this.mLayoutId = mLayoutId;
        return this;
    }

    /**
     * Takes a raw BandingView, so the binder's item type is not checked at compile time.
     */
    public RecyclerViewListAdpater setbindview(BandingView bindview) {
        this.bindview = bindview;
        return this;
    }

    public RecyclerViewListAdpater setminCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        // The binder fills each row and receives the holder, the item at this position and the
        // position.
        bindview.setData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // For example, with visibletype true and 5 items this returns 5 and stores 5; after
        // SetAlldataVISIBLE(false) and setminCount(3) it returns 3.
        if (visibletype) {
            count = mDatas == null ? 0 : mDatas.size();
        }
        return count;
    }

    public interface BandingView<T> {
        void setData(RecycleViewHolder holder, T data, int position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void SetAlldataVISIBLE(boolean visibletype) {
        this.visibletype = visibletype;
    }

}
