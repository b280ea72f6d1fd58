/*
 * Adapter for a picture picker in which each item is either an add button or a chosen local image.
 * getView shows the add button only for items whose add type is 1 and wires its click to the
 * listener. For every other item it shows the image view. When an item carries an image path, the
 * file is decoded into a bitmap on every bind through getLoacalBitmap.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import dpeg.com.user.R;
import dpeg.com.user.bean.AddImageBean;
import dpeg.com.user.minterface.ListOnClickLister;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddImageAdpater extends BaseAdapter{
    private List<AddImageBean> list_data=  new ArrayList<>();
    private Context mContext;
    private ListOnClickLister mlister;


    public  AddImageAdpater(Context mContext,List<AddImageBean> list_data){
        this.mContext=mContext;
        this.list_data=list_data;
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_addimage,null);
        }
        ImageView image_add=view.findViewById(R.id.image_add);
        ImageView image=view.findViewById(R.id.image);
        AddImageBean addImageBean=list_data.get(position);
        // Any add type other than 1 is treated as a picture item. Only type 1 gets a click
        // callback, so picture cells report no taps.
        if(addImageBean.getAdd_type()!=1){
            image_add.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
            image_add.setVisibility(View.VISIBLE);
            image_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mlister!=null){
                        mlister.ItemOnclick(v,position);
                    }

                }
            });
        }
        // The file is decoded synchronously on every getView call. A null path leaves whatever
        // image the recycled view already held.
        if(addImageBean.getImagepath()!=null){
            image.setImageBitmap(getLoacalBitmap(addImageBean.getImagepath().getPath()));
        }

        return view;
    }

    public void setListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
    }

    /**
     * Opens the file at the given filesystem path and decodes it, and try-with-resources closes
     * the stream. The method returns null when the file cannot be opened or read, or when
     * BitmapFactory cannot decode it. setImageBitmap then shows no image.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
