/*
 * Describes one order line, with its price, product, SKU, quantity and seller, for Gson to
 * serialize inside CreateOrderParams. It is built either from explicit values or copied field by
 * field from a cart entry.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.entity.CartGoods;

public class OrderProduct {

    /**
     * cart_id : id
     * price : 100
     * pid : 1
     * product_name : 哈哈
     */

    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("price")
    public String price;
    @SerializedName("pid")
    public String productId;
    @SerializedName("product_name")
    public String productName;

    /**
     * The SKU id travels under the key val_id, not sku_id as in CalculateOrderParams.
     */
    @SerializedName("val_id")
    public String skuId;

    @SerializedName("qty")
    public String quantity;

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * The parameters take quantity before skuId, which differs from field order. Both are strings,
     * so swapping them would compile unnoticed.
     */
    public OrderProduct(String cartId, String price, String productId, String productName, String quantity, String skuId, String corporationId, String corporationName, String imageUrl) {
        this.cartId = cartId;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.skuId = skuId;
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.imageUrl = imageUrl;
    }

    /**
     * Copies each value straight from the CartGoods getters. The cart item's id becomes cartId,
     * and its image getter fills imageUrl.
     */
    public OrderProduct(CartGoods goods) {
        cartId = goods.getId();
        price = goods.getPrice();
        productId = goods.getProductId();
        productName = goods.getProductName();
        quantity = goods.getQuantity();
        skuId = goods.getSkuId();
        corporationId = goods.getCorporationId();
        corporationName = goods.getCorporationName();
        imageUrl = goods.getImgGoods();
    }
}
