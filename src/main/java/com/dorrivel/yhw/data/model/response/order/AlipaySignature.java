/*
 * Gson reads two strings here; the key 64url starts with a digit, hence the renamed field.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝支付
 */
public class AlipaySignature {

    @SerializedName("64url")
    public String value64url;
    @SerializedName("url")
    public String url;

}
