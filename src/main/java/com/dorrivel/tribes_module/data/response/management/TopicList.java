/*
 * Wraps the list under the key "TopicList", whose capitalisation must match the response exactly
 * for Gson to fill it.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicList {

    @SerializedName("TopicList")
    public List<TopicInfo> topicList;
}
