/*
 * Profile read under user_info in PersonalHomepage. It holds an avatar, a background, a brief, a
 * name, a mobile number and its show_mobile setting, an Upvote summary, album images and a list of
 * merit strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeUser {

    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("brief")
    public String brief;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("upvote_info")
    public Upvote upvoteInfo;
    @SerializedName("album_info")
    public List<AlbumInfo> albumInfo;
    @SerializedName("merit")
    public List<String> merits;
}
