/*
 * Gson maps one album image onto string fields, linking it to an album and a customer by id.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

// 相册图片
public class AlbumImage {
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("album_id")
    public String albumId;
    @SerializedName("path")
    public String path;
    @SerializedName("created_at")
    public String createdAt;
}
