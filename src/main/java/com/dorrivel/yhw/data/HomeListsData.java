/*
 * Gson model of one list entry: image path, link path, ids, show flag, description and position,
 * all strings.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

/**
 * 首页列表的实体信息
 */

public class HomeListsData {
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("link_path")
    public String linkPath;
    @SerializedName("id")
    public String id;
    @SerializedName("level_id")
    public String levelId;
    /**
     * The show flag and position arrive as text, so callers must parse them before treating them
     * as a boolean or a number.
     */
    @SerializedName("is_show")
    public String isShow;
    @SerializedName("desc")
    public String desc;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("temp_id")
    public String tempId;
    @SerializedName("position")
    public String position;
}
