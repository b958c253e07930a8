/*
 * Renders one cell of an image-picking grid. The string "-1" stands for the "add picture" slot,
 * and any other string is treated as an image URL and loaded center-cropped. Taps go to the
 * ImageActionListener given to the constructor: onAddClick for the add slot, and onImageClick with
 * the adapter position for any other cell.
 */
package com.dorrivel.tribes_module.item.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;

public class ReleaseImageItem extends BaseRvItemHelper<String> {

	@BindView(R2.id.image_item)
	ImageView imageItem;

	private ReleaseImageItem.ImageActionListener imageActionListener;

	public ReleaseImageItem(ReleaseImageItem.ImageActionListener imageActionListener) {
		this.imageActionListener = imageActionListener;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.simple_image_item;
	}

	@Override
	public void onConvert(final String imageUrl, final int position) {

		// "-1" marks the "add picture" placeholder slot
		if (imageUrl.equals("-1")) {
			// CENTER draws the add icon at its own size, without scaling it to the cell.
			imageItem.setScaleType(ImageView.ScaleType.CENTER);
			imageItem.setImageResource(R.mipmap.add_pictures);
		} else {
			ImageLoader.with(getContext())
					.load(imageUrl)
					.centerCrop()
					.into(imageItem);
		}


		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This repeats the "-1" test used when drawing, so the click action always matches
				// what the cell shows.
				if (imageUrl.equals("-1")) {
					imageActionListener.onAddClick();
				} else {
					imageActionListener.onImageClick(position);
				}
			}
		});
	}

	public interface ImageActionListener {

		void onAddClick();

		void onImageClick(int position);
	}

}
