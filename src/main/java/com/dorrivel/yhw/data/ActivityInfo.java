/*
 * Holds one activity entry that Gson fills from the JSON keys imgurl, title and url.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯信息首页活动查询的实体
 */
public class ActivityInfo {
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
}
