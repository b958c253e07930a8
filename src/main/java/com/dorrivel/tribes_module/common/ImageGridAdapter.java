/*
 * Backs a grid of image paths that ends in an "add picture" tile while fewer than nine images are
 * present. For example, 3 paths give 4 cells: positions 0 to 2 load images through Glide, and
 * position 3 shows the add icon. With nine or more paths, no add cell is shown.
 */
package com.dorrivel.tribes_module.common;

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

public class ImageGridAdapter extends BaseAdapter {

  protected LayoutInflater inflater;
  private List<String> imagePaths;

  private Context context;
  private ImageView imageView;

  public ImageGridAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public void setImagePaths(List<String> imagePaths) {
    this.imagePaths = imagePaths;
  }

  @Override
  public int getCount() {
    int count = getDisplayCount(imagePaths);
    return count;
  }

  @Override
  public Object getItem(int position) {
    return imagePaths.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A fresh item view is inflated on every call and convertView is ignored, so no recycled cell
    // can keep a previous image.
    convertView = inflater.inflate(R.layout.item_relect_grid, parent, false);
    imageView = (ImageView) convertView.findViewById(R.id.head_img);
    int size = imagePaths == null ? 0 : imagePaths.size();
    // The nine-image limit here must match getDisplayCount. If the two disagree, the grid gets an
    // add cell it cannot draw, or loses one.
    if (size < 9) {
      if (position < size) {
        Glide.with(context)
            .asDrawable()
            .apply(
                new RequestOptions().placeholder(R.mipmap.h6)
                    .error(R.mipmap.default_img_small)
            )
            .load(imagePaths.get(position))
            .into(imageView);
      } else {
        imageView.setImageResource(R.mipmap.add_pictures);
      }
    } else {
      Glide.with(context)
          .load(imagePaths.get(position))
          .into(imageView);
    }
    return convertView;
  }

  private int getDisplayCount(List<String> list) {
    if (list == null || list.size() == 0) {
      // A null or empty list still reports one cell, so the add tile is always present.
      return 1;
    } else if (imagePaths.size() < 9) {
      // 不足9张时多出一个“添加图片”位置
      return list.size() + 1;
    } else {
      return list.size();
    }
  }
}
