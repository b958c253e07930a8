/*
 * Gson model of one group member: an id, a name, a mobile number and an avatar, all as Strings.
 */
package com.dorrivel.yhw.data.model.response.customer;

import com.google.gson.annotations.SerializedName;

/**
 * @des 群成员信息
 */

public class CustomerInfo {

    /**
     * The key customer_id is the member's identifier; the others are display data.
     */
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("avatar")
    public String avatar;
}
