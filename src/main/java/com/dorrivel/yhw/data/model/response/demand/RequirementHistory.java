/*
 * Gson model of a search history: a plain list of keyword strings and a list of visited categories
 * with name and id.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequirementHistory {

    @SerializedName("keyword_history")
    public List<String> keywordHistory;
    /**
     * Null, not empty, when the reply omits it.
     */
    @SerializedName("cate_history")
    public List<CateHistory> cateHistory;

    public static class CateHistory {

        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

    }
}
