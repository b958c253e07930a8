/*
 * Binds one BrowseHistory into a recycler row. Glide loads the thumbnail from the full image URL,
 * the name and price are set, and a click on the row opens DetailActivity with the product id.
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
import com.dorrivel.yhw.data.model.response.user.BrowseHistory;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

/**
 * A product the user has looked at: its picture, name and price. A tap opens the product.
 */
public class BrowseHistoryItem extends BaseRvItemHelper<BrowseHistory> {
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_browse_history;
    }

    @Override
    public void onConvert(final BrowseHistory data, int position) {
        // The same default image shows while loading and when loading fails.
        Glide.with(productImg.getContext())
                .load(AppConfig.toFullImgUrl(data.goodsThumb))
                .apply(new RequestOptions().placeholder(R.mipmap.default_img_list).error(R.mipmap.default_img_list))
                .into(productImg);
        productName.setText(data.name);
        // A null price leaves the field empty instead of showing ￥null. Otherwise the value is
        // shown after the yuan sign as given.
        productPrice.setText(data.vipPrice == null ? "" : "￥" + data.vipPrice);
        // The listener is set on every bind, so a recycled row opens the product it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                // productId is a string parsed as an int, so a non-numeric id throws
                // NumberFormatException when the row is tapped.
                intent.putExtra("id", Integer.parseInt(data.productId));
                v.getContext().startActivity(intent);
            }
        });
    }
}
