/*
 * Fills one product list row with the thumbnail, the name, the price with digit grouping and an
 * optional distance label. It also shows a marker for some pay types and sets a row click that
 * opens DetailActivity with the product id. The distance label follows the static showDistance
 * flag, which every ProductItem reads.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.product.ProductS;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

import java.text.DecimalFormat;

public class ProductItem extends BaseRvItemHelper<ProductS> {

    @BindView(R.id.pl_image)
    ImageView plImage;
    @BindView(R.id.pl_name)
    TextView plName;
    @BindView(R.id.pl_price)
    TextView plPrice;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.cash_img)
    ImageView cashImg;
    @BindView(R.id.pick_goods)
    ImageView pickGoods;

    private View headerView;
    /**
     * Static, so setting it changes the distance label for all product rows bound afterwards.
     */
    public static boolean showDistance = false;

    @Override
    public void onConvert(final ProductS product, int position) {
        String imgUrl = AppConfig.toFullImgUrl(product.goodsThumb);
        Glide.with(plImage.getContext())
                .load(imgUrl)
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_list)
                )
                .into(plImage);

        plName.setText(product.name);

        // Groups thousands and keeps at most two decimals: "12345.678" becomes "12,345.68" and
        // "10.50" becomes "10.5".
        DecimalFormat format = new DecimalFormat("###,###.##");
        // A non-numeric vipPrice throws NumberFormatException. An empty one clears plPrice.
        if (!StringUtils.isEmpty(product.vipPrice)) {
            plPrice.setText(format.format(Double.parseDouble(product.vipPrice)));
        } else {
            plPrice.setText("");
        }

        distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);

        if (showDistance) {
            if (product.distance != null && !StringUtils.isEmpty(product.distance)) {
                DecimalFormat format1 = new DecimalFormat("#.#");
                // The raw value is divided by 1000 to decide the unit. "850.9" gives 0.8509, which
                // is under 1, so the row shows "850m" with the fraction cut off by the int cast.
                // "2345" gives 2.345, which "#.#" shows as "2.3km".
                double distance1 = Double.parseDouble(product.distance.trim()) / 1000;
                if (distance1 < 1.0) {
                    this.distance.setText((int) Double.parseDouble(product.distance.trim()) + "m");
                } else {
                    this.distance.setText(format1.format(distance1) + "km");
                }

            } else {
                // A missing or empty distance hides the label even while showDistance is on.
                distance.setVisibility(View.GONE);
            }
        }

        // Reset first because rows are recycled. Only pay types "0" and "2" show pickGoods; "1"
        // and any other value leave it hidden.
        pickGoods.setVisibility(View.GONE);
        switch (product.pPayType) {
            case "0":
                pickGoods.setVisibility(View.VISIBLE);
                break;

            case "2":
                pickGoods.setVisibility(View.VISIBLE);
                break;
            case "1":
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                // The id is parsed to an int here, so a non-numeric product id throws
                // NumberFormatException when the row is tapped.
                bundle.putInt("id", Integer.parseInt(product.id));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_product;
    }
}
