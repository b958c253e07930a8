/*
 * Paging info read from JSON: the current page, a sum and the number of items per page.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：页码
 */

public class Page  {
    @SerializedName("page")
    public int page;
    @SerializedName("sum")
    public int sum;
    @SerializedName("perpage")
    public int perPage;
}
