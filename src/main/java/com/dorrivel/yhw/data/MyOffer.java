/*
 * Gson model of a paged list of offers: counters, an app id, and entries with a barter id, total,
 * creation time, title and requirement id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOffer {

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    public static class ListDateBean {

        @SerializedName("barter_id")
        public String barterId;
        @SerializedName("total")
        public int total;
        /**
         * The key is create_at, not created_at, and Gson fills this field only when the key
         * matches exactly.
         */
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("title")
        public String title;
        @SerializedName("requirement_id")
        public String requirementId;
    }
}
