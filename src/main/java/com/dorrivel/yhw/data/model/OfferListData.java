/*
 * A paged offer list as mapped by Gson. It holds items under listdate, page and item counts, a
 * total kept as a string, and a unit.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferListData<T> {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("total")
    public String total;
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
    @SerializedName("unit")
    public String unit;
}
