package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;

/**
 * Image-only cell for a ShopInfo recommendation. It sets no click listener.
 */
public class RecommendItem extends BaseRvItemHelper<ShopInfo.RecommendBean> {

    @BindView(R.id.recommend)
    ImageView recommend;

    @Override
    public void onConvert(ShopInfo.RecommendBean entity, int position) {
        // The logo is loaded through AppConfig.toFullImgUrl, with default_img_small passed in the
        // request options.
        f.a_15(viewHolder.itemView.getContext())
                .a(AppConfig.toFullImgUrl(entity.logo))
                .a(new g().h(R.mipmap.default_img_small))
                .a(recommend);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_recommend;
    }
}
