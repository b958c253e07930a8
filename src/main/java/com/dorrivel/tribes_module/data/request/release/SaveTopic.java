/*
 * Gson body for posting a topic to a tribe's circle. All three values, including the pin flag, are
 * serialized as strings.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

/**
 * Part "p" of Tribe/save_topic; isTop is "1" or "0".
 */
public class SaveTopic {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("content")
    public String content;
    @SerializedName("is_top")
    public String isTop;

    public SaveTopic(String tribeId, String content, String isTop) {
        this.tribeId = tribeId;
        this.content = content;
        this.isTop = isTop;
    }
}
