/*
 * Binds one saved-product row: it loads the thumbnail, then shows the product name and price, and
 * makes a tap on the whole row open DetailActivity for that product. A new click listener replaces
 * the old one on each bind, so a recycled row always opens the product it currently shows.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.user.CollectCommodity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

public class CollectCommodityItem extends BaseRvItemHelper<CollectCommodity> {

    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect_name)
    TextView collectName;
    @BindView(R.id.collect_price)
    TextView collectPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_commodity_favourite_n;
    }

    @Override
    public void onConvert(CollectCommodity data, int position) {
        final CollectCommodity commodity = data;
        // The stored thumbnail path is expanded by AppConfig.toFullImgUrl before loading, and the
        // default list image is shown if the load fails.
        Glide.with(collectImg.getContext())
                .load(AppConfig.toFullImgUrl(data.goodsThumb))
                .apply(new RequestOptions().error(R.mipmap.default_img_list))
                .into(collectImg);
        collectName.setText(data.productName);
        // Joining with an empty string hands setText the price's text form whatever its type.
        collectPrice.setText("" + data.price);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                // productId is held as a string but passed as an int extra under the key "id".
                intent.putExtra("id",Integer.parseInt(commodity.productId));
                v.getContext().startActivity(intent);
            }
        });
    }

}
