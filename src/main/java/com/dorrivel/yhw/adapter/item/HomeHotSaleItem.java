/*
 * Renders one HomeListsData entry as a hot-sale image. onConvert loads the image through Glide
 * into homeHotSaleImg and attaches a click handler that opens the entry's link with
 * HomeFragment.openLink. The image view is supplied by HomeHotSaleItem_ViewBinding and must be
 * bound before onConvert.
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

public class HomeHotSaleItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_hot_sale_img)
    ImageView homeHotSaleImg;

    /**
     * The list default image serves as placeholder and error image. The disk cache is skipped, and
     * the result is shown without a transition animation.
     */
    @Override
    public void onConvert(final HomeListsData item, int position) {
        Glide.with(homeHotSaleImg.getContext())
                .asDrawable()
                .load(AppConfig.toFullImgUrl(item.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_list)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_img_list)
                        .dontAnimate()
                )
                .into(homeHotSaleImg);
        // Re-registered on every convert so the captured item matches the entry currently shown.
        homeHotSaleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, linkPath " a " opens "a", while null or "  " opens nothing.
                String urlPath = item.linkPath == null ? null : item.linkPath.trim();
              if(urlPath!=null&&!urlPath.isEmpty()){
                HomeFragment.openLink(homeHotSaleImg.getContext(), urlPath, item.desc);
              }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_hot_sale_item;
    }
}
