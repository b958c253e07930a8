/*
 * Holds one page of requirements as Gson parses it: paging counts in the outer fields, and one
 * ListdateBean per row in listdate, which stays null if that key is absent.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Requirement {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    /**
     * Unlike OfferList rows, id and total are ints here.
     */
    public static class ListdateBean {

        @SerializedName("id")
        public int id;
        @SerializedName("effectdate")
        public String effectdate;
        @SerializedName("total")
        public int total;
        @SerializedName("title")
        public String title;
    }
}
