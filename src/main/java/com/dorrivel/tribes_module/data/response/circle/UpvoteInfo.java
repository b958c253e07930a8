/*
 * Gson target for one element of TopicDetailsInfo.upvoteInfo, giving the upvoter's id, customer id
 * and name fields as strings.
 */
package com.dorrivel.tribes_module.data.response.circle;

import com.google.gson.annotations.SerializedName;

public class UpvoteInfo {

    @SerializedName("id")
    public String upvoteId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("name")
    public String name;
    @SerializedName("customer_id")
    public String customerId;
}
