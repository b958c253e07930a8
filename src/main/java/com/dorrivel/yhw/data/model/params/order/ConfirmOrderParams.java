/*
 * Sends an order id under orderid and a pay password under pay_password. These keys differ from
 * the order_id and pay_passwd used in other request classes.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderParams {

    /**
     * orderid :
     * pay_password : 123
     */

    @SerializedName("orderid")
    public String orderId;
    @SerializedName("pay_password")
    public String payPassword;

    public ConfirmOrderParams(String orderId, String payPassword) {
        this.orderId = orderId;
        this.payPassword = payPassword;
    }
}
