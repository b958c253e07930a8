/*
 * Maps one site entry with id, letter, city name, site URL and app name, all strings.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class SiteInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("letter")
    public String letter;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("site_url")
    public String siteUrl;

    @SerializedName("app_name")
    public String appName;

}
