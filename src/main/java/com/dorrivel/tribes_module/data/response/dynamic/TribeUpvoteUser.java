/*
 * Gson response model for one user in a topic's upvote list, holding record and customer IDs plus
 * three name fields.
 */
package com.dorrivel.tribes_module.data.response.dynamic;

import com.google.gson.annotations.SerializedName;

public class TribeUpvoteUser {

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("name")
    public String name;

}
