/*
 * Carries the product id, order id, password and wallet type for a payment request, and the
 * constructor assigns all four. The password is sent under the key passwd, unlike the pay_passwd
 * used in other classes.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class SweepPayParams {

    public SweepPayParams(String productId, String orderId, String password, String walletType) {
        this.productId = productId;
        this.orderId = orderId;
        this.password = password;
        this.walletType = walletType;
    }

    @SerializedName("product_id")
    public String productId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("passwd")
    public String password;

    @SerializedName("wallet_type")
    public String walletType;
}
