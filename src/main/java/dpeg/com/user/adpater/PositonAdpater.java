/*
 * Draws position indicators, one per list entry: the selected index gets the chosen icon and the
 * rest get the unchosen icon. setPosition stores a new index and redraws every row.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.widget.ImageView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

public class PositonAdpater extends BaseRecycleAdapter<String> {
    /**
     * The selected index starts at the first entry; a value outside the list range leaves every
     * row unchosen.
     */
    private int mposition=0;
    public PositonAdpater(Context mContext, List<String> listdata) {
        super(mContext, listdata, R.layout.item_position);
    }

    @Override
    protected void setData(RecycleViewHolder helper, String item, int position) {
        ImageView image=helper.getItemView(R.id.image);
        if (position==mposition){
            image.setImageResource(R.mipmap.image_position_choice);
        }else {
            image.setImageResource(R.mipmap.image_position_uchoice);
        }
    }
    public void setPosition(int position){
        this.mposition=position;
        // A full refresh is needed because both the old and the new selected rows change icon.
        notifyDataSetChanged();
    }
}
