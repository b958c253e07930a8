/*
 * A paging request body holding the page number, page size and ordering. nextPage steps the page
 * forward.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

public class ListParams {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("perPage")
    public int perPage;
    @SerializedName("orderBy")
    public String orderBy;

    public ListParams(int currPage, int perPage, String orderBy) {
        this.currPage = currPage;
        this.perPage = perPage;
        this.orderBy = orderBy;
    }

    /**
     * The defaults start at page 1 with 10 per page and an empty orderBy.
     */
    public ListParams() {
        this.currPage = 1;
        this.perPage = 10;
        this.orderBy = "";
    }

    /**
     * Moves on by one page, so the defaults give page 2 after one call.
     */
    public void nextPage(){
        this.currPage +=1;
    }
}
