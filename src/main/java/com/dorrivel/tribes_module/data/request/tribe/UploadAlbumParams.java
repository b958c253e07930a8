/*
 * Gson body naming the tribe, the album owner and the publisher, together with the remark and the
 * pin flag. It holds no image data, only text values.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * Part "p" of Tribe/upload_album; publisherId is empty when users post to their own album.
 */
public class UploadAlbumParams {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("publisher_id")
    public String publisherId;
    @SerializedName("remark")
    public String remark;
    /**
     * A string flag, sent the same way as SaveTopic's is_top.
     */
    @SerializedName("is_top")
    public String isTop;

    public UploadAlbumParams(String tribeId, String userId, String publisherId, String remark, String isTop) {
        this.tribeId = tribeId;
        this.userId = userId;
        this.publisherId = publisherId;
        this.remark = remark;
        this.isTop = isTop;
    }
}
