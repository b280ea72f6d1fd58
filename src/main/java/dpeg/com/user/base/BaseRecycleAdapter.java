/*
 * Inflates the same layout for every row and hands each position's item to the subclass's setData.
 * The list passed in is kept as is, not copied, so callers that change it must notify the adapter
 * themselves.
 */
package dpeg.com.user.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器，子类在 setData 里填充每一行。
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;

    public BaseRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        setData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    protected abstract void setData(RecycleViewHolder holder, T t, int position);
}
