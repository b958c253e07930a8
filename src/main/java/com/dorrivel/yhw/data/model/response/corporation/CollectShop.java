/*
 * Gson model of one entry in the list of collected shops, with every value kept as a String and
 * missing keys left null.
 */
package com.dorrivel.yhw.data.model.response.corporation;

import com.google.gson.annotations.SerializedName;

/**
 * @des 收藏的店铺列表
 */

public class CollectShop {

    @SerializedName("id")
    public String id;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("fid")
    public String fid;
    @SerializedName("grade")
    public String grade;
    /**
     * The camel-case key corporationGrade is read separately from grade, so both values can appear
     * in the same entry.
     */
    @SerializedName("corporationGrade")
    public String corporationGrade;
    @SerializedName("created_at")
    public String createdAt;
}
