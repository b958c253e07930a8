/*
 * Bundles a StaffInfo, a SocialIdentity list and AlbumInfo images for one person's details.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.management.StaffInfo;

import java.util.ArrayList;
import java.util.List;

public class PreEntryPersonalInfo {

    @SerializedName("staff_info")
    public StaffInfo staffInfo;
    /**
     * The key is idenity_info, and Gson matches it literally.
     */
    @SerializedName("idenity_info")
    public ArrayList<SocialIdentity> identityInfo;
    @SerializedName("album_info")
    public List<AlbumInfo> albumInfo;
}
