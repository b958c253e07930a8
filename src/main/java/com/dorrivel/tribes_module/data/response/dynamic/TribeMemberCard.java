/*
 * Gson response model for a member card: record ID, customer ID, names, a logo image and a
 * background image, all as strings.
 */
package com.dorrivel.tribes_module.data.response.dynamic;

import com.google.gson.annotations.SerializedName;

public class TribeMemberCard {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("name")
    public String name;

    @SerializedName("logo_avatar")
    public String logoAvatar;

    @SerializedName("bg_img")
    public String bgImg;

}
