/*
 * Gson maps a user's profile with nested upvote data, album images and a list of merit strings;
 * UserProfile holds it under user_info. Missing object or list keys leave those fields null.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("brief")
    public String brief; // 简介
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("upvote_info")
    public UpvoteInfo upvoteInfo;
    @SerializedName("album_info")
    public List<AlbumImage> albumInfo;
    @SerializedName("merit")
    public List<String> merit;
}
