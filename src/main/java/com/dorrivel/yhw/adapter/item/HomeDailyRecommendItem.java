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
 * A recycler item that shows one daily-recommend image. Tapping it opens the item's link.
 */
public class HomeDailyRecommendItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.home_daily_recommend_img)
    ImageView homeDailyRecommendImg;

    @Override
    public void onConvert(final HomeListsData item, int position) {
        f.a_15(homeDailyRecommendImg.getContext())
                .a_7()
                .a(AppConfig.toFullImgUrl(item.imgPath))
                .a(new g()
                        .f(R.mipmap.default_img_small)
                        .b(h.b)
                        .h(R.mipmap.default_img_small)
                        .r()
                        .q()
                )
                .a(homeDailyRecommendImg);
        // Replaced on every convert, so after recycling the tap follows the item now shown, not
        // the earlier one.
        homeDailyRecommendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or whitespace-only link leaves the tap with no effect. Only the trimmed
                // value reaches openLink.
                String urlPath = item.linkPath == null ? null : item.linkPath.trim();
              if(urlPath!=null&&!urlPath.isEmpty()){
                HomeFragment.openLink(homeDailyRecommendImg.getContext(), urlPath, item.desc);
              }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_daily_recommend_item;
    }
}
