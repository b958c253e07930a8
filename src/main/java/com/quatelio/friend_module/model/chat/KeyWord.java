/*
 * Wraps a search keyword so that Gson writes it under the JSON key keyword.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 关键字
 */
public class KeyWord {

    @SerializedName(value = "keyword")
    public String keyword;

    public KeyWord(String keyword) {
        this.keyword = keyword;
    }
}
