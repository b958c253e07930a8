/*
 * Combines a staff record, social identities and album images; the identity key is spelled
 * idenity_info and must match that spelling.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 成员详情
public class StaffDetail {

    @SerializedName("staff_info")
    public com.dorrivel.tribes_module.data.response.tribe2.TribeStaffInfo staffInfo; //成员信息
    @SerializedName("idenity_info")
    public ArrayList<SocialIdentity> identityInfo;
    @SerializedName("album_info")
    public List<AlbumImage> albumInfo; // 相册
}
