/*
 * Request body that names one comment by its identifier, sent as "comment_id" when Gson turns it
 * into JSON.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class CommentId {
    /**
     * comment_id : ***
     */

    @SerializedName("comment_id")
    public String commentId;

    public CommentId(String commentId) {
        this.commentId = commentId;
    }
}
