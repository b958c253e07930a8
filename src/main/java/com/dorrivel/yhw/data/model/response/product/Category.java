/*
 * Maps one category entry from JSON, with id, title, link and image.
 */
package com.dorrivel.yhw.data.model.response.product;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName: Category
 * Function: 分类信息
 */
public class Category {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    @SerializedName("img")
    public String img;

    /**
     * isParent is parsed as an int, so a missing key leaves it at 0.
     */
    @SerializedName("isparent")
    public int isParent;

}
