/*
 * Binds one HomeListsData entry to a single boutique image in a list row. onConvert loads the
 * entry's image into homeBoutiqueImg with Glide and sets a click listener that opens the entry's
 * link through HomeFragment.openLink. homeBoutiqueImg is filled by HomeBoutiqueItem_ViewBinding,
 * so that binding must be in place before onConvert runs.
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

public class HomeBoutiqueItem extends BaseRvItemHelper<HomeListsData> {

    /**
     * Assigned by HomeBoutiqueItem_ViewBinding from R.id.home_boutique_img; it stays null until
     * then.
     */
    @BindView(R.id.home_boutique_img)
    ImageView homeBoutiqueImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_boutique_item;
    }

    /**
     * The same drawable shows while loading and on failure. DiskCacheStrategy.NONE keeps Glide's
     * disk cache out of this load, and dontAnimate shows the result without a transition.
     */
    @Override
    public void onConvert(final HomeListsData item, int position) {
        Glide.with(homeBoutiqueImg.getContext())
                .asDrawable()
                .load(AppConfig.toFullImgUrl(item.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_zuixian)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_img_zuixian)
                        .dontAnimate()
                )
                .into(homeBoutiqueImg);
        // A new listener replaces the old one on each call, so a reused row always opens the link
        // of the item it now shows.
        homeBoutiqueImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link stays null, and blank text trims to empty. For example, " shop/1 "
                // becomes "shop/1", while "   " becomes "" and the tap does nothing.
                String urlPath = item.linkPath == null ? null : item.linkPath.trim();
              if(urlPath!=null&&!urlPath.isEmpty()){
                HomeFragment.openLink(homeBoutiqueImg.getContext(), urlPath, item.desc);
              }
            }
        });
    }
}
