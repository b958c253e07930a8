/*
 * Shows one HomeListsData entry as a recommendation image. onConvert loads the image with Glide,
 * center-cropped, and makes a tap open the entry's trimmed link through HomeFragment.openLink,
 * passing the entry's desc. The ImageView comes from HomeDailyRecommendItem_ViewBinding, which
 * must have bound it before onConvert is called.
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

public class HomeDailyRecommendItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_daily_recommend_img)
    ImageView homeDailyRecommendImg;

    /**
     * centerCrop scales the image to fill the view and crops the overflow; the boutique and
     * hot-sale items use no crop option. The small default image serves as both placeholder and
     * error image, and the disk cache is bypassed.
     */
    @Override
    public void onConvert(final HomeListsData item, int position) {
        Glide.with(homeDailyRecommendImg.getContext())
                .asDrawable()
                .load(AppConfig.toFullImgUrl(item.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_img_small)
                        .dontAnimate()
                        .centerCrop()
                )
                .into(homeDailyRecommendImg);
        // Set on every call so the item the listener captures follows view reuse.
        homeDailyRecommendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link stays null and a whitespace-only link trims to empty; in both cases
                // the tap does nothing.
                String urlPath = item.linkPath == null ? null : item.linkPath.trim();
              if(urlPath!=null&&!urlPath.isEmpty()){
                HomeFragment.openLink(homeDailyRecommendImg.getContext(), urlPath, item.desc);
              }
            }
        });
    }

    /**
     * Returns the layout resource for this row.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_daily_recommend_item;
    }
}
