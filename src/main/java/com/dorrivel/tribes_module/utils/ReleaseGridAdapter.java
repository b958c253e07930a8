/*
 * Grid adapter that shows every image URL and, while there are fewer than nine, one extra
 * add-picture tile at the end. The list comes from setImageUrls and is read directly, so after
 * changing it the caller must call notifyDataSetChanged, as BaseAdapter does not watch the list.
 */
package com.dorrivel.tribes_module.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.tribes_module.R;

import java.util.List;

public class ReleaseGridAdapter extends BaseAdapter {


    private Context        context;
    private List<String> imageUrls;
    protected LayoutInflater inflater;
    private ImageView headImage;

    public ReleaseGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return countItems(imageUrls);  //为空时返回1（添加按钮），不足9张时多一个添加按钮
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh item view is inflated on every call and convertView is ignored, so no state from
        // a recycled cell carries over.
        convertView = inflater.inflate(R.layout.item_relect_grid, parent, false);
        headImage = (ImageView) convertView.findViewById(R.id.head_img);

        if(imageUrls == null || imageUrls.size() < 9){
            // Example: with 4 URLs the count is 5, so positions 0 to 3 load images and position 4
            // shows the add tile.
            if(imageUrls != null && position < imageUrls.size()){
                Glide.with(context)
                        .asDrawable()
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.h6)
                                .error(R.mipmap.default_img_small))
                        .load(imageUrls.get(position))
                        .into(headImage);
            }else {
                headImage.setImageResource(R.mipmap.add_pictures);
            }
        }else {
            Glide.with(context)
                    .load(imageUrls.get(position))
                    .into(headImage);
        }




        return convertView;
    }

    /**
     * Returns 1 for a null or empty list (only the add tile), size plus 1 below nine, and exactly
     * size at nine or more.
     */
    private int countItems(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.size() == 0) {
            return 1;
        }else if(this.imageUrls.size() < 9){
            return imageUrls.size() + 1;
        }else {
            return imageUrls.size();
        }

    }


}
