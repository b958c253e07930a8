/*
 * Request body for saving a notice. A single constructor sets an identifier, the tribe, a title,
 * the content and the list of recipient identifiers. Gson writes the recipients as a JSON array
 * under "sendee_id".
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * sendee_id : ["1177","1245"]
 */

public class SaveNoticeParams {
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("sendee_id")
    public List<String> sendeeId;

    public SaveNoticeParams(String id, String tribeId, String title, String content, List<String> sendeeId) {
        this.id = id;
        this.tribeId = tribeId;
        this.title = title;
        this.content = content;
        this.sendeeId = sendeeId;
    }
}
