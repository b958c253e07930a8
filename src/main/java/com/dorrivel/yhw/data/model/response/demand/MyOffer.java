/*
 * Gson model of one row in the user's list of submitted offers, all fields kept as Strings.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyOffer {

    @SerializedName("img_path")
    public String imgPath;

    @SerializedName("barter_id")
    public String barterId;

    @SerializedName("title")
    public String title;

    @SerializedName("requirement_id")
    public String requirementId;

    /**
     * The offer value is a String, so any numeric handling must parse it first.
     */
    @SerializedName("offer")
    public String offer;

    @SerializedName("create_at")
    public String createAt;
}
