/*
 * Fills one tribe shop goods row with its thumbnail, name and price, and makes a tap open the
 * goods detail screen. The price wording depends on the type passed to the constructor. onConvert
 * works on the views bound from the layout that getLayoutId names.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe.GoodsItem;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

public class TribeShopGoodsItem extends BaseRvItemHelper<GoodsItem> {

    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;

    @BindString(R.string.barter_price)
    String barterPrice;
    @BindString(R.string.tribes_price)
    String tribesPriceStr;

    /**
     * Compared against R.string.caller to pick the price format; any other value, including the
     * default 0, selects the tribe price wording.
     */
    private int type = 0;

    public TribeShopGoodsItem(int type) {
        this.type = type;
    }

    @Override
    public void onConvert(GoodsItem item, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
        // Sets an alternating right margin in pixels: even positions such as 0 and 2 get 10, and
        // odd ones such as 1 and 3 get 0. Fresh params are set on every bind, so the margin is
        // rewritten each time.
        layoutParams.setMargins(0, 0, (position % 2 == 0) ? 10 : 0, 0);
        viewHolder.itemView.setLayoutParams(layoutParams);
        // With an empty thumbnail path no load starts, and the image view keeps whatever it
        // already shows.
        if (!StringUtils.isEmpty(item.goodsThumb))
            Glide.with(goodsImg.getContext())
                    .asDrawable()
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.default_img_small)
                            .error(R.mipmap.default_img_small))
                    .load(AppConfig.toFullImgUrl(item.goodsThumb))
                    .into(goodsImg);
        goodsName.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        goodsPrice.setText(StringUtils.isEmpty(item.tribePrice) ? "" : String.format(tribesPriceStr, item.tribePrice));

        // For type R.string.caller the barter format is used, otherwise the tribe format;
        // tribePrice fills its placeholder, and an empty price leaves blank text.
        goodsPrice.setText(StringUtils.isEmpty(item.tribePrice) ? "" : String.format((type == R.string.caller) ? barterPrice : tribesPriceStr, item.tribePrice));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                // An empty id is sent as 0.
                intent.putExtra("id", Integer.parseInt(StringUtils.isEmpty(item.id) ? "0" : item.id));
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribe_shop_goods;
    }
}
