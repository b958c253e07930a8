/*
 * Gson request body for a staff album, filled by one of two constructors: one sets the staff ID
 * and remark, the other sets the album ID, remark and the IDs to delete.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadEditStaffAlbum {
    // 族群员工id
    @SerializedName("staff_id")
    public String staffId;
    // 备注
    @SerializedName("remark")
    public String remark;
    // 照片ID
    @SerializedName("album_id")
    public String albumId;
    // 要删除的图片 ID
    @SerializedName("del_album")
    public List<String> delAlbum;

    /**
     * albumId and delAlbum stay null, so with Gson's default settings they are not sent.
     */
    public UploadEditStaffAlbum(String staffId, String remark) {
        this.staffId = staffId;
        this.remark = remark;
    }
    // 编辑图片备注需要的参数
    public UploadEditStaffAlbum(String albumId, String remark,List<String> delAlbum) {
        this.albumId = albumId;
        this.remark = remark;
        // Stores the caller's list reference, so later changes to that list show up when it is
        // serialized.
        this.delAlbum = delAlbum;

    }
}
