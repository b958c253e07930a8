/*
 * Gson body for a comment on an enterprise topic. A default Gson omits null fields, so a plain
 * comment sends no comment_id key at all.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on an enterprise topic (Corporation_style/Add_Comment); commentId is null unless it is
 * a reply.
 */
public class CorporationComment {
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("content")
    public String content;
    @SerializedName("comment_id")
    public String commentId;

    public CorporationComment(String objId, String content, String commentId) {
        this.objId = objId;
        this.content = content;
        this.commentId = commentId;
    }
}
