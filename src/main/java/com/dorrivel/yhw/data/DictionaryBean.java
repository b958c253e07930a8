/*
 * Gson model of a paged list of id and name pairs, with page counters and an app id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictionaryBean {

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("currentpage")
    public int currentpage;
    /**
     * Unlike the other counters, perpage is a String here, so it needs parsing before any
     * arithmetic.
     */
    @SerializedName("perpage")
    public String perpage;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    public static class ListDateBean {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;


    }
}
