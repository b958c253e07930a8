/*
 * Shows one cart product in an order row from the rv_item_order_product layout: its thumbnail,
 * name, quantity written as "x" plus the count, formatted price, and a line of SKU pairs.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.response.order.SkuItem;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OrderProductItem extends BaseRvItemHelper<CartGoods> {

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
    public void onConvert(CartGoods item, int posicode) {
        // Only an error image is set, so nothing shows while the image loads; centerInside fits
        // the whole picture inside the view.
        Glide.with(image.getContext()).load(AppConfig.toFullImgUrl(item.getImgGoods())).apply(new RequestOptions().error(R.mipmap.default_img_list).centerInside()).into(image);
        productName.setText(item.getProductName());
        productCount.setText("x"+item.getQuantity());

        DecimalFormat df = new DecimalFormat("###,##0.00");
        // An empty price becomes 0 and shows as "0.00"; 12345.6 shows as "12,345.60", and a
        // non-numeric price makes BigDecimal throw NumberFormatException.
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(item.getPrice())?"0":item.getPrice());
        price.setText(PriceFormatUtils.formatPrice(price.getContext(),df.format(bd)));
        // With no SKU list, skuArea is cleared.
        if(null != item.getSkuItems()) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < item.getSkuItems().size(); i++) {
                SkuItem skuItem = item.getSkuItems().get(i);
                // Every pair is followed by two spaces, so SKUs with attrValue "Red", skuName "S"
                // and attrValue "Blue", skuName "M" give "Red:S  Blue:M  ", with the trailing
                // spaces kept.
                str.append(skuItem.attrValue + ":" + skuItem.skuName + "  ");
            }
            skuArea.setText(str.toString());
        } else {
            skuArea.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_order_product;
    }
}
