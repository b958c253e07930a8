/*
 * Shows one recommended shop banner. Tapping it opens ShopInfoActivity for the shop named by the
 * last segment of the banner's link path. The image uses the small default image both as
 * placeholder and on error, with no disk caching and no animation.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;

public class RecommendShopItem extends BaseRvItemHelper<HomeListsData> {

    @BindView(R.id.shop_img)
    ImageView shopImg;

    @Override
    public void onConvert(final HomeListsData data, int position) {
        Glide.with(viewHolder.itemView.getContext())
                .asDrawable().load(AppConfig.toFullImgUrl(data.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_img_small)
                        .dontAnimate())
                .into(shopImg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = data.linkPath == null ? null : data.linkPath.trim();
                // A blank or missing link makes the tap do nothing.
                if (url == null || url.isEmpty()) return;
                // 取链接路径最后一段作为店铺 id
                String[] paths = url.split("/");
                String corporationId = "";
                // For "shop/index/42" the split gives [shop, index, 42] and the id is "42". A
                // trailing slash, as in "shop/42/", still gives "42" because String.split drops
                // trailing empty strings.
                corporationId = StringUtils.isEmpty(paths[paths.length - 1]) ? "" : paths[paths.length - 1];

                Intent intent = new Intent(v.getContext(), ShopInfoActivity.class);
                intent.putExtra("corporation_id", corporationId);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_recommend_shop;
    }
}
