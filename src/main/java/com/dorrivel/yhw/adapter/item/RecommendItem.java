/*
 * Shows one recommended entry as a single image. AppConfig turns the logo path into a full URL,
 * and Glide loads it into the recommend view, falling back to the small default image if loading
 * fails. No other view is filled and no click is set here.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;

public class RecommendItem extends BaseRvItemHelper<ShopInfo.RecommendBean> {

    @BindView(R.id.recommend)
    ImageView recommend;

    @Override
    public void onConvert(ShopInfo.RecommendBean entity, int position) {
        Glide.with(viewHolder.itemView.getContext())
                .load(AppConfig.toFullImgUrl(entity.logo))
                .apply(new RequestOptions().error(R.mipmap.default_img_small))
                .into(recommend);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_recommend;
    }
}
