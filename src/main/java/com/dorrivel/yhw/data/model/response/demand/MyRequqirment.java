/*
 * Gson model of one requirement in the user's own list, with the nested status object carrying its
 * state as ints.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyRequqirment {

    @SerializedName("create_at")
    public String createAt;

    /**
     * An int here, while Requirement reads total as a String.
     */
    @SerializedName("total")
    public int total;

    @SerializedName("title")
    public String title;

    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public StatusBean status;

    /**
     * Status keeps its numeric codes as ints; a missing key leaves 0.
     */
    public static class StatusBean {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
        @SerializedName("ispublish")
        public int ispublish;
        @SerializedName("is_putaway")
        public int isPutaway;
    }
}
