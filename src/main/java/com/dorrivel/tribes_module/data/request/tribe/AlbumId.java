/*
 * Request body naming one album by its identifier, which Gson serializes under the key "album_id".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumId {

    /**
     * album_id : ***
     */

    @SerializedName("album_id")
    public String albumId;

    public AlbumId(String albumId) {
        this.albumId = albumId;
    }
}
