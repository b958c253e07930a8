package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpvoteInfo {
    /**
     * Primitives: when keys are missing, num reads 0 and isUpvote false.
     */
    @SerializedName("num")
    public int num;   // 点赞数量

    @SerializedName("is_upvote")
    public boolean isUpvote; // 是否自己点赞
}
