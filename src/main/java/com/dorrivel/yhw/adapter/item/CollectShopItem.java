/*
 * Binds one saved-shop row: it loads the shop image, then shows the corporation name and grade,
 * and makes a tap on the row open ShopInfoActivity for that shop. The listener is replaced on
 * every bind, so it always captures the shop currently shown.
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
import com.dorrivel.yhw.data.model.response.corporation.CollectShop;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;

public class CollectShopItem extends BaseRvItemHelper<CollectShop> {

    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect_name)
    TextView collectName;
    @BindView(R.id.collect_desc)
    TextView collectDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_shop_favourite;
    }

    @Override
    public void onConvert(CollectShop data, int position) {
        final CollectShop shop = data;
        // The image path goes through AppConfig.toFullImgUrl, and the default list image stands in
        // when loading fails.
        Glide.with(collectImg.getContext())
                .load(AppConfig.toFullImgUrl(data.imgUrl))
                .apply(new RequestOptions().error(R.mipmap.default_img_list))
                .into(collectImg);
        collectName.setText(data.corporationName);
        collectDesc.setText(data.corporationGrade);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ShopInfoActivity.class);
                // The shop's id travels under the key "corporation_id", which ShopInfoActivity
                // reads.
                intent.putExtra("corporation_id",shop.id);
                v.getContext().startActivity(intent);
            }
        });
    }

}
