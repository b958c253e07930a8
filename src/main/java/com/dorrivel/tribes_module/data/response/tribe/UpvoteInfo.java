package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpvoteInfo {
    /**
     * Primitives: when keys are missing, count reads 0 and praised false.
     */
    @SerializedName("num")
    public int count;   // 点赞数量

    @SerializedName("is_upvote")
    public boolean praised; // 是否自己点赞
}
