/*
 * Request body with one search term, which Gson writes under the JSON key "keyword".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class KeyWord {
    @SerializedName("keyword")
    public String keyword;

    public KeyWord(String keyword) {
        this.keyword = keyword;
    }
}
