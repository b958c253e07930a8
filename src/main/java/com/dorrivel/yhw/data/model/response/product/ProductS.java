/*
 * Maps a product listing entry from JSON. Every field, including prices, counts, flags,
 * coordinates and image dimensions, is kept as a String. Callers must parse and check numeric
 * values themselves, since Gson performs no conversion here and leaves a field null when its key
 * is absent.
 */
package com.dorrivel.yhw.data.model.response.product;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName: ProductS
 * Function: 产品信息
 */
public class ProductS {
    @SerializedName("id")
    public String id;

    @SerializedName("coupon_end_at")
    public String couponEndAt;

    @SerializedName("path")
    public String path;

    @SerializedName("package_id")
    public String packageId;

    @SerializedName("goods_thumb")
    public String goodsThumb;

    @SerializedName("cat_id")
    public String catId;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public String price;

    @SerializedName("pay_type")
    public String payType;

    /**
     * This is a separate key, "p_pay_type", read alongside "pay_type" and not derived from it.
     */
    @SerializedName("p_pay_type")
    public String pPayType;

    @SerializedName("market_price")
    public String marketPrice;

    @SerializedName("vip_price")
    public String vipPrice;

    @SerializedName("sales_count")
    public String salesCount;

    @SerializedName("discount")
    public String discount;

    @SerializedName("overtop_price")
    public String overtopPrice;

    @SerializedName("discount_type")
    public String discountType;

    @SerializedName("distance")
    public String distance;

    /**
     * The is_vip, is_hot, is_new and is_commend flags are strings, not booleans, so callers
     * compare them against whatever values the server sends.
     */
    @SerializedName("is_vip")
    public String isVip;

    @SerializedName("is_hot")
    public String isHot;

    @SerializedName("is_new")
    public String isNew;

    @SerializedName("is_commend")
    public String isCommend;

    /**
     * Longitude and latitude arrive as strings and must be parsed before any distance math.
     */
    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("image_name")
    public String imageName;

    @SerializedName("file_ext")
    public String fileExt;

    /**
     * Width and height are strings and need parsing before they can be used for image layout.
     */
    @SerializedName("width")
    public String width;

    @SerializedName("height")
    public String height;

    @SerializedName("deduction_price")
    public String deductionPrice;


}
