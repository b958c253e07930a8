/*
 * Fills one purchased-goods row of an order: thumbnail, name, count, formatted price and sku
 * attributes. Tapping the row opens the product's detail screen.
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
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.order.PayOrder;
import com.dorrivel.yhw.data.model.response.order.SkuItem;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.text.DecimalFormat;

/**
 * 描述：购买订单
 */
public class PayOrderItem extends BaseRvItemHelper<PayOrder> {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sku_area)
    TextView skuArea;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_pay_order;
    }

    @Override
    public void onConvert(final PayOrder data, int position) {
        // The thumbnail path is made into a full URL. When loading fails, the default list image
        // is shown, scaled to fit inside the view.
        Glide.with(image.getContext())
                .load(AppConfig.toFullImgUrl(data.goodsThumb))
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_list)
                        .centerInside())
                .into(image);
        productName.setText(data.productName);
        // quantity and price arrive as strings. If either is not numeric, parsing throws during
        // the bind.
        final int quantity = Integer.parseInt(data.quantity);
        final double itemprice = Double.parseDouble(data.price);
        productCount.setText("x" + quantity);
        // The pattern gives grouped thousands and two decimals. For example, 1234.5 becomes
        // "1,234.50" before PriceFormatUtils styles it.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        price.setText(PriceFormatUtils.formatPrice(price.getContext(), df.format(itemprice)));

        // When skuItems is null the sku text is cleared.
        if (data.skuItems != null) {
            StringBuilder textBuilder = new StringBuilder();
            for (int j = 0; j < data.skuItems.size(); j++) {
                SkuItem skuItem = data.skuItems.get(j);
                // Each sku adds "attrValue:skuName" followed by two spaces. For example, two skus
                // give "red:color  L:size  ".
                textBuilder.append(skuItem.attrValue)
                        .append(":")
                        .append(skuItem.skuName)
                        .append("  ");
            }
            skuArea.setText(textBuilder.toString());
        } else {
            skuArea.setText("");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                // The detail screen receives the product id as an int, so a non-numeric productId
                // throws when the row is tapped.
                intent.putExtra("id", Integer.parseInt(data.productId));
                AppManager.getInstance().startActivity3(intent);
            }
        });

    }
}
