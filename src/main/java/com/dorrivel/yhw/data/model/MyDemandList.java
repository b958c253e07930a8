/*
 * A paged list of my demands, mapped by Gson. The items come from the key listdate, alongside the
 * app id, page totals and paging position.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：我的需求
 */

public class MyDemandList<T> {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("listdate")
    public List<T> list;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
}
