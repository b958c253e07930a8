/*
 * Gson target for one circle member's details. Each field is filled from the JSON key in its
 * annotation rather than from its Java name, so "id" lands in memberDetailId.
 */
package com.dorrivel.tribes_module.data.response.circle;

import com.google.gson.annotations.SerializedName;

public class CircleMemberDetail {

    @SerializedName("id")
    public String memberDetailId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("name")
    public String name;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("bg_img")
    public String bgImg;
}
