/*
 * Maps a customer id to a cart amount, both read from JSON as strings.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class CartAmount {

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("amount")
    public String amount;

}
