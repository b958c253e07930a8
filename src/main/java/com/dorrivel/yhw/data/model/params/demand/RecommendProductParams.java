/*
 * Wraps one category id string that Gson sends under the key cateid.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class RecommendProductParams {
    @SerializedName("cateid")
    public String cateid;

    public RecommendProductParams(String cateid) {
        this.cateid = cateid;
    }
}
