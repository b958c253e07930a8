/*
 * Gson maps every key of one order onto a String field, prices and fees included. Amounts must
 * therefore be parsed before use, and a missing key leaves its field null.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("verify_number")
    public String verifyNumber;
    @SerializedName("payment")
    public String payment;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("commission")
    public String commission;
    /**
     * Both status and statusid are kept, as separate JSON values, matching the pair Order holds as
     * status and statusId.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("already_pay")
    public String alreadyPay;
    /**
     * The two freight values come from separate keys, auto_freight_fee and actual_freight_fee, and
     * nothing in this class relates them.
     */
    @SerializedName("auto_freight_fee")
    public String autoFreightFee;
    @SerializedName("actual_freight_fee")
    public String actualFreightFee;
    @SerializedName("statusid")
    public String statusId;
    @SerializedName("corporation_name")
    public String corporationName;
    /**
     * pay_met, payment and pay_type_name are three distinct keys, and this class sets no link
     * between them.
     */
    @SerializedName("pay_met")
    public String payMet;
    @SerializedName("verify_by")
    public String verifyBy;
    @SerializedName("total_product_price")
    public String totalProductPrice;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("pay_type_name")
    public String payTypeName;
    @SerializedName("place_at")
    public String placeAt;
    @SerializedName("verify_time")
    public String verifyTime;
    @SerializedName("cancel_order_time")
    public String cancelOrderTime;
    @SerializedName("customer_remark")
    public String customerRemark;

    @SerializedName("express_number")
    public String expressNumber;
}
