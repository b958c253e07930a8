/*
 * Generic response wrapper for a paged ranking. It holds the paging counters and the entries of
 * the current page in listDate. Under "user_info" it holds one more entry of the same type T, read
 * separately from the list.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDataRankingList<T> {
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("user_info")
    public T userInfo;
    @SerializedName("listdate")
    public List<T> listDate;
}
