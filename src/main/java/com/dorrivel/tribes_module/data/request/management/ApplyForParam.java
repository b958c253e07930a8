/*
 * Request body that pairs a tribe identifier with a keyword. The constructor sets both, and Gson
 * sends them as "tribe_id" and "keyword".
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class ApplyForParam {
    public ApplyForParam(String tribeId, String keyword) {
        this.tribeId = tribeId;
        this.keyword = keyword;
    }

    /**
     * tribe_id : ***
     * keyword : ***
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("keyword")
    public String keyword;

}
