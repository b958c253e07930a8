/*
 * Holds the details of an application code: avatar, real name, region and URL, which Gson maps
 * from the keys avatar, real_name, region and url.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

public class ApplyCodeInfo {

    /** 头像 */
    @SerializedName(value = "avatar")
    public String avatar;

    /** 名称 */
    @SerializedName(value = "real_name")
    public String realName;

    /** 地区 */
    @SerializedName(value = "region")
    public String region;

    /** 链接 */
    @SerializedName(value = "url")
    public String url;
}
