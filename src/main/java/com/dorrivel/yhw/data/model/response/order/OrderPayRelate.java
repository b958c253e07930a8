/*
 * Gson maps nine JSON keys onto Strings here. The OrderPaysInfo constructor copies all nine fields
 * when it is given a non-null instance, so a field added here must be copied there too.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderPayRelate {

    @SerializedName("pay_type")
    public String payType;
    @SerializedName("M_order_recharge")
    public String MOrderRecharge;
    @SerializedName("cash_order_status")
    public String cashOrderStatus;
    @SerializedName("M_order_status")
    public String MOrderStatus;
    @SerializedName("cash_commission_status")
    public String cashCommissionStatus;
    @SerializedName("cash_order_recharge")
    public String cashOrderRecharge;
    @SerializedName("p_pay_type")
    public String pPayType;
    @SerializedName("M_order_to_pay")
    public String MOrderToPay;
    @SerializedName("cash_order_to_pay")
    public String cashOrderToPay;
}
