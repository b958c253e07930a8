/*
 * One album image record: its own id, the owning customer and album ids, the image path and a
 * creation time, all as Strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumInfo {

    @SerializedName("id")
    public String recordId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("album_id")
    public String albumId;
    @SerializedName("path")
    public String path;
    @SerializedName("created_at")
    public String createdAt;
}
