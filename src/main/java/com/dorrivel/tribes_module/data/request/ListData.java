/*
 * Generic response wrapper for a paged list. Gson fills the paging counters and a few summary
 * strings, and puts the items of the current page into listDate as type T.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 列表基类 data
 */
public class ListData<T> {

    /**
     * totalcount : 1
     * totalpage : 1
     * currentpage : 1
     * perpage : 10
     * days_count : 80
     */

    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("days_count")
    public String daysCount;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("tribe_manager")
    public String tribeManager;
    /**
     * Items of the current page. The field stays null if the response has no "listdate" key,
     * because it has no initial value.
     */
    @SerializedName("listdate")
    public ArrayList<T> listDate;
}
