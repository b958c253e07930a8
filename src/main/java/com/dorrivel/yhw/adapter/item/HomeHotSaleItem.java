package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;

/**
 * A recycler item that shows one hot-sale image. Tapping it opens the item's link.
 */
public class HomeHotSaleItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_hot_sale_img)
    ImageView homeHotSaleImg;

    @Override
    public void onConvert(final HomeListsData item, int position) {
        f.a_15(homeHotSaleImg.getContext())
                .a_7()
                .a(AppConfig.toFullImgUrl(item.imgPath))
                .a(new g()
                        .f(R.mipmap.default_img_list)
                        .b(h.b)
                        .h(R.mipmap.default_img_list)
                        .r()
                )
                .a(homeHotSaleImg);
        // A new listener per convert keeps a recycled view tied to its current item.
        homeHotSaleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or blank link gives no action. Otherwise the trimmed link and desc are
                // handed to openLink.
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
