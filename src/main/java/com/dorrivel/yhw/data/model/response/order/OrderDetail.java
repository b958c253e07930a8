/*
 * Gson decodes a whole order reply into nested parts: OrderInfo, OrderDelivery, PayAccount,
 * OrderPayRelate and the order_item array, plus three top-level strings.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("order_delivery")
    public OrderDelivery orderDelivery;
    @SerializedName("pay_account")
    public PayAccount payAccount;
    @SerializedName("pay_relate")
    public OrderPayRelate orderPayRelate;
    /**
     * The order_item key is read as a list of PayOrder, and it is null when the key is absent.
     */
    @SerializedName("order_item")
    public List<PayOrder> payOrderList;
    @SerializedName("credit")
    public String credit;
    @SerializedName("M_credit")
    public String mCredit;
    @SerializedName("cash")
    public String cash;
}
