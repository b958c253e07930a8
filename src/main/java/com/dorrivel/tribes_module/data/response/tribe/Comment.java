package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a member, from User/user_comment.
 */
public class Comment {
    @SerializedName("head_img")
    public String headImg;
    @SerializedName("name")
    public String name;
    @SerializedName("first_tag")
    public String firstTag;
    @SerializedName("second_tag")
    public String secondTag;
    @SerializedName("content")
    public String content;
}
