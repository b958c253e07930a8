/*
 * Collects the app id, total amount, body, out trade number and version strings, all set by the
 * constructor in declaration order. Gson serializes them under those snake_case keys for a
 * signature request.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderSignatureParams {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("body")
    public String body;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("version")
    public String version;

    public OrderSignatureParams(String appId, String totalAmount, String body, String outTradeNo, String version) {
        this.appId = appId;
        this.totalAmount = totalAmount;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.version = version;
    }
}
