/*
 * Fills a navigation row from one HomeListsData entry. onConvert sets the text to the entry's
 * desc, loads its image with Glide, and makes a tap on the row's LinearLayout open the entry's
 * link via HomeFragment.openLink. Unlike the image-only items, the click target is the whole row
 * container rather than the ImageView. All three view fields come from HomeNavItem_ViewBinding,
 * which must run first.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;

public class HomeNavItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_nav_img)
    ImageView homeNavImg;
    @BindView(R.id.home_nav_text)
    TextView homeNavText;
    /**
     * The row container, which receives the click listener, not the image.
     */
    @BindView(R.id.home_nav_item)
    LinearLayout homeNavItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_nav_item;
    }

    @Override
    public void onConvert(final HomeListsData item, int position) {
        // A null desc shows as empty text. The text is set on every call, replacing whatever a
        // reused row showed.
        homeNavText.setText((item.desc == null) ? "" : item.desc);
        Glide.with(homeNavImg.getContext())
                .asDrawable()
                .load(AppConfig.toFullImgUrl(item.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_img_small)
                        .dontAnimate()
                )
                .into(homeNavImg);
        // The listener goes on the row container, so taps on the image or the text both reach it.
        // It is replaced on each convert.
        homeNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link is mapped to "" rather than kept as null, so StringUtils.isEmpty
                // always receives a string. Whitespace-only links also trim to "".
                String urlPath = (item.linkPath == null) ? "" : item.linkPath.trim();
                if(!StringUtils.isEmpty(urlPath)){
                  // desc is passed as it is, even when null, although the label above shows a null
                  // desc as empty.
                  HomeFragment.openLink(homeNavItem.getContext(), urlPath, item.desc);
                }

            }
        });
    }
}
