/*
 * Sets an address's default flag; addressid and isdefault are both strings, so the caller chooses
 * the text that marks the default.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 设置默认收货地址请求参数
 *
 */
public class UpdateDefaultAddressParams {
    @SerializedName("addressid")
    public  String addressId;
    @SerializedName("isdefault")
    public  String isDefault;

    public UpdateDefaultAddressParams(String addressId, String isDefault) {
        this.addressId = addressId;
        this.isDefault = isDefault;
    }
}
