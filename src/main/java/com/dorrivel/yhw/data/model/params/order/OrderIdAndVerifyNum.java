/*
 * Sends an order id under orderid together with a verify number string under verify_number, both
 * set by the constructor.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderIdAndVerifyNum {
    @SerializedName("orderid")
    public String orderId;
    @SerializedName("verify_number")
    public String verifyNumber;

    public OrderIdAndVerifyNum(String orderId, String verifyNumber) {
        this.orderId = orderId;
        this.verifyNumber = verifyNumber;
    }
}
