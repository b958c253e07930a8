/*
 * Gson response wrapper mapping the capitalised TopicList array to TribeDetailTopic objects.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeTopicList {


    @SerializedName("TopicList")
    public List<TribeDetailTopic> topicList;
}
