/*
 * Shows one home-page image per row and opens its link when the row is tapped. Glide loads the
 * image with a small default placeholder, and the same image on error. The click handler passes
 * the trimmed link and the item's desc to HomeFragment.openLink.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;

public class GuessItem extends BaseRvItemHelper<HomeListsData> {

  @BindView(R.id.guess_img)
  ImageView guessImg;

  @Override
  public void onConvert(final HomeListsData item, int position) {
    // Disk caching is turned off, so each bind loads the image again unless Glide's memory cache
    // still holds it. dontAnimate keeps recycled rows from fading between images.
    Glide.with(viewHolder.itemView.getContext())
        .asDrawable()
        .load(AppConfig.toFullImgUrl(item.imgPath))
        .apply(new RequestOptions()
            .placeholder(R.mipmap.default_img_small)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.default_img_small)
            .dontAnimate()
        )
        .into(guessImg);
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A link that is null, empty or only whitespace makes the tap do nothing.
        String trim = item.linkPath == null ? null : item.linkPath.trim();
        if(trim == null || trim.isEmpty()){
          return;
        }
        HomeFragment.openLink(viewHolder.itemView.getContext(),trim,item.desc);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_guess;
  }
}
