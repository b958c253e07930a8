/*
 * Wraps the JSON array under "announcement_list", and the list is null when that key is absent.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementList {

    @SerializedName("announcement_list")
    public List<AnnouncementItemData> announcementList;
}
