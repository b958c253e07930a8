package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;

/**
 * A navigation entry made of an image, a caption and a clickable container.
 */
public class HomeNavItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_nav_img)
    ImageView homeNavImg;
    @BindView(R.id.home_nav_text)
    TextView homeNavText;
    @BindView(R.id.home_nav_item)
    LinearLayout homeNavItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_nav_item;
    }

    @Override
    public void onConvert(final HomeListsData item, int position) {
        // A null desc is shown as empty text, so a recycled row never keeps the previous item's
        // caption.
        homeNavText.setText((item.desc == null) ? "" : item.desc);
        f.a_15(homeNavImg.getContext())
                .a_7()
                .a(AppConfig.toFullImgUrl(item.imgPath))
                .a(new g()
                        .f(R.mipmap.default_img_small)
                        .b(h.b)
                        .h(R.mipmap.default_img_small)
                        .r()
                )
                .a(homeNavImg);
        // The listener sits on the container homeNavItem, not on the image, and each convert
        // replaces it.
        homeNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed link is checked and passed on, together with desc.
                String urlPath = item.linkPath.trim();
                if(!StringUtils.isEmpty((CharSequence) urlPath)){
                  HomeFragment.openLink(homeNavItem.getContext(), urlPath, item.desc);
                }

            }
        });
    }
}
