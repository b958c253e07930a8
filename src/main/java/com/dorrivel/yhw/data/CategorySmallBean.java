/*
 * Gson model of one category entry, with its ids, name, level, type, link, image path and show
 * flag.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CategorySmallBean {

    @SerializedName("id")
    public String id;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("cat_id")
    public String catId;
    @SerializedName("name")
    public String name;
    /**
     * Level, type and the show flag are all held as Strings, so any numeric or boolean test needs
     * parsing first.
     */
    @SerializedName("level")
    public String level;
    @SerializedName("type")
    public String type;
    @SerializedName("link")
    public String link;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("is_show")
    public String isShow;
}
