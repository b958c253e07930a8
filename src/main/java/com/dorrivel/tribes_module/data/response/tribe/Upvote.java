/*
 * Upvote summary: whether the item is upvoted, plus a count read from num.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Upvote {

    @SerializedName("is_upvote")
    public boolean isUpvote;
    @SerializedName("num")
    public int upvoteCount;
}
