/*
 * Gson model of a paged list of requirements. Each entry has an id, total, title and creation
 * time. It also has a nested status object holding a name and three int flags: ispublish, type and
 * is_putaway.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRequqirment {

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
    public List<ListdateBean> listdate;

    public static class ListdateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("total")
        public int total;
        @SerializedName("title")
        public String title;
        @SerializedName("create_at")
        public String createAt;
        /**
         * Status is an object in the JSON, not a plain value. If the key is missing the field
         * stays null, so check it before reading its flags.
         */
        @SerializedName("status")
        public StatusBean status;

        public static class StatusBean {

            @SerializedName("name")
            public String name;
            @SerializedName("ispublish")
            public int ispublish;
            @SerializedName("type")
            public int type;
            /**
             * The Java name isPutaway differs from the key is_putaway, and the annotation links
             * them.
             */
            @SerializedName("is_putaway")
            public int isPutaway;
        }
    }
}
