/*
 * Gson model of a tribe home response. It holds one SingleActivity, one SingleAnnouncement and one
 * SingleMessage, lists of TribeInfo and Announcement, and a private yunxin_accid exposed through a
 * getter.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;

import java.util.List;

public class TribeHomeData {

    @SerializedName("single_activity")
    public SingleActivity singleActivity;
    @SerializedName("single_announcement")
    public SingleAnnouncement singleAnnouncement;
    @SerializedName("single_message")
    public SingleMessage singleMessage;
    @SerializedName("tribe")
    public List<TribeInfo> tribes;
    @SerializedName("announcement")
    public List<Announcement> announcements;
    /**
     * Gson sets private fields by reflection, so the key still fills this field even though it has
     * no setter.
     */
    @SerializedName("yunxin_accid")
    private String yunxinAccid;

    public String getYunxinAccid() {
        return yunxinAccid;
    }

    public SingleTopic getSingleTopic() {
        return null;
    }
}
