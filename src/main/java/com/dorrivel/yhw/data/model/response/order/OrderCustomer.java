/*
 * Gson maps six JSON keys onto String fields here. is_vip and is_mc arrive as text, not booleans,
 * so checks on them compare strings.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderCustomer {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("is_vip")
    public String isVip;
    @SerializedName("is_mc")
    public String isMc;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("email")
    public String email;
}
