/*
 * Parameter object holding a service mobile, a product id and an order number. It is filled either
 * by the three-argument constructor or field by field after the empty one.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CreateCustomerParams {

    public CreateCustomerParams(String customerServiceMobile, String productId, String orderSn) {
        // The argument is customerServiceMobile but the field is customerserviceMobile, and the
        // JSON key is customer_service_mobile.
        this.customerserviceMobile = customerServiceMobile;
        this.productId = productId;
        this.orderSn = orderSn;
    }


    public CreateCustomerParams() {
    }

    @SerializedName("customer_service_mobile")
    public String customerserviceMobile;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("order_sn")
    public String orderSn;
}
