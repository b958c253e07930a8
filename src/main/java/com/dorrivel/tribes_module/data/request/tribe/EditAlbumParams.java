/*
 * Gson body for editing an album entry. delAlbum serializes as a JSON array of strings naming the
 * photos to drop, and a default Gson leaves the key out when the list is null.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Part "p" of Tribe/edit_album, like UploadEditStaffAlbum for staff albums.
 */
public class EditAlbumParams {
    @SerializedName("album_id")
    public String albumId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("is_top")
    public String isTop;
    @SerializedName("del_album")
    public List<String> delAlbum;

    public EditAlbumParams(String albumId, String remark, String isTop, List<String> delAlbum) {
        this.albumId = albumId;
        this.remark = remark;
        this.isTop = isTop;
        this.delAlbum = delAlbum;
    }
}
