/*
 * Request body for a search scoped to one tribe, with an optional keyword and an optional visitor
 * marker. The four constructors cover each combination.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * keyword 可选参数
 * tribe_id    部落ID
 */
public class TribeSearchParams {

    /**
     *keyword : ***
     *tribe_id : ***
     * visitor
     */
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("visitor")
    public String visitor;

    public TribeSearchParams(String tribeId) {
        this.tribeId = tribeId;
    }

    /**
     * A true flag sends visitor as the string "1". A false flag leaves it null, so under Gson's
     * default settings the key is omitted rather than sent as another value.
     */
    public TribeSearchParams(String tribeId, boolean isVisitor) {
        this.tribeId = tribeId;
        visitor = isVisitor ? "1" : null;
    }

    /**
     * Leaves visitor null, so the request looks the same as one built with the boolean flag set to
     * false.
     */
    public TribeSearchParams(String tribeId, String keyword) {
        this.tribeId = tribeId;
        this.keyword = keyword;
    }

    /**
     * Combines the keyword with the same visitor rule as the two-argument boolean constructor.
     */
    public TribeSearchParams(String tribeId, String keyword, boolean isVisitor) {
        this.tribeId = tribeId;
        this.keyword = keyword;
        visitor = isVisitor ? "1" : null;
    }
}
