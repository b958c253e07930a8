/*
 * Gson model of version data, each field keyed by the JSON name in its annotation. otherInfo has
 * the same type, so the JSON can nest one such object inside another to any depth. A missing key
 * leaves otherInfo null.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class VersionControl {

    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "version_num")
    public String versionNum;
    @SerializedName(value = "other_info")
    public VersionControl otherInfo;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "update_content")
    public String updateContent;
    @SerializedName(value = "img_url")
    public String imgUrl;
    @SerializedName(value = "showupdate")
    public String showupdate;
    @SerializedName(value = "rewrite")
    public String rewrite;
    @SerializedName(value = "site_url")
    public String siteUrl;
    @SerializedName(value = "api_url")
    public String apiUrl;
    @SerializedName(value = "create_time")
    public String createTime;
    @SerializedName(value = "update_time")
    public String updateTime;
    @SerializedName(value = "system_img_url")
    public String systemImgUrl;
    /**
     * Declared int, unlike the string flags showupdate and rewrite, so this key needs a JSON
     * number or numeric string, and 0 when absent.
     */
    @SerializedName(value = "is_set_theme_gray")
    public int isSetThemeGray;
}
