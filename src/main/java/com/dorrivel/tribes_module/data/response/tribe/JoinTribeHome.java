/*
 * Combines one TribeInfo with lists of Announcement and Activities entries, read from the tribe,
 * announcement and activities keys of one response.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;

import java.util.List;

public class JoinTribeHome {

    @SerializedName("tribe")
    public TribeInfo tribe;
    @SerializedName("announcement")
    public List<Announcement> announcements;
    @SerializedName("activities")
    public List<Activities> activities;
}
