/*
 * Builds an order request from a list of OrderProduct lines, a buy flag, a remark, an address id
 * and a package id. Gson serializes the list as the order_item array.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateOrderParams {

    @SerializedName("order_item")
    public List<OrderProduct> orderProductItems;
    @SerializedName("isbuy")
    public int isBuy;
    @SerializedName("customer_remark")
    public String customerRemark;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("order_source")
    public String orderSource;
    @SerializedName("package_id")
    public String packageId;

    public CreateOrderParams(List<OrderProduct> orderProductItems, int isBuy, String customerRemark, String addressId, String packageId) {
        this.orderProductItems = orderProductItems;
        this.isBuy = isBuy;
        this.customerRemark = customerRemark;
        this.addressId = addressId;
        // orderSource is not a parameter, so every instance built by this constructor sends
        // "android".
        this.orderSource = "android";
        this.packageId = packageId;
    }
}
