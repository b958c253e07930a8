/*
 * Carries a single address id under the JSON key addressid, which the constructor sets directly.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class AddressId {

    @SerializedName("addressid")
    public String addressId;

    public AddressId(String addressId) {
        this.addressId = addressId;
    }
}
