/*
 * A plain data holder for one cart line. The no-argument constructor leaves every field null, and
 * the full constructor sets all fifteen fields in declaration order. Each getter and setter stores
 * and returns the value as given, with no checks or conversion.
 */
package com.dorrivel.yhw.data.entity;

import com.dorrivel.yhw.data.model.response.order.SkuItem;

import java.util.List;

/**
 * A goods line of the cart kept on the device (table CART_GOODS, see CartGoodsDao), also sent
 * as JSON to the order screens.
 */
public class CartGoods {
    /**
     * A boxed Long rather than a long, so an unset value is null rather than 0.
     */
    private Long cartShopId;
    private String id;
    private String customerId;
    private String productId;
    /**
     * Quantity, price, freight, commission rate and special limit are all held as strings, so
     * anything that computes with them must parse them first.
     */
    private String quantity;
    private String price;
    private String productName;
    private String imgGoods;
    private String skuId;
    private String freight;
    private String corporationId;
    private String corporationName;
    /**
     * Held by reference: getSkuItems returns this same list and setSkuItems stores the caller's
     * list, so edits on either side change this line.
     */
    private List<SkuItem> skuItems;
    private String commissionRate;
    private String specialLimit;

    public CartGoods() {
    }

    /**
     * The arguments are mostly Strings in a row, and the compiler cannot tell them apart.
     * Swapping, say, price and quantity still compiles and stores the two values crossed.
     */
    public CartGoods(Long cartShopId, String id, String customerId, String productId, String quantity,
                     String price, String productName, String imgGoods, String skuId, String freight,
                     String corporationId, String corporationName, List<SkuItem> skuItems,
                     String commissionRate, String specialLimit) {
        this.cartShopId = cartShopId;
        this.id = id;
        this.customerId = customerId;
        this.productId = productId;
        this.quantity = quantity;
        this.price = price;
        this.productName = productName;
        this.imgGoods = imgGoods;
        this.skuId = skuId;
        this.freight = freight;
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.skuItems = skuItems;
        this.commissionRate = commissionRate;
        this.specialLimit = specialLimit;
    }

    public Long getCartShopId() {
        return cartShopId;
    }

    public void setCartShopId(Long cartShopId) {
        this.cartShopId = cartShopId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgGoods() {
        return imgGoods;
    }

    public void setImgGoods(String imgGoods) {
        this.imgGoods = imgGoods;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(String corporationId) {
        this.corporationId = corporationId;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public List<SkuItem> getSkuItems() {
        return skuItems;
    }

    public void setSkuItems(List<SkuItem> skuItems) {
        this.skuItems = skuItems;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getSpecialLimit() {
        return specialLimit;
    }

    public void setSpecialLimit(String specialLimit) {
        this.specialLimit = specialLimit;
    }
}
