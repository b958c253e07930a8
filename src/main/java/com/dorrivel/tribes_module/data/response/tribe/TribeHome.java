/*
 * Bundles one activity, one announcement and one message with lists of announcements and tribes.
 * yunxinAccid is private, so Gson sets it by reflection and callers read it through
 * getYunxinAccid.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 主页
 */
public class TribeHome {
    @SerializedName("single_activity")
    public ActivityDetail singleActivity;
    @SerializedName("single_announcement")
    public AnnouncementDetail singleAnnouncement;
    @SerializedName("single_message")
    public MessageDetail singleMessage;
    @SerializedName("announcement")
    public List<Announcement> announcements;
    @SerializedName("tribe")
    public List<com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2> tribes;
    public PostDetail getPostDetail(){
        return null;
    }

    @SerializedName("yunxin_accid")
    private String yunxinAccid;

    public String getYunxinAccid(){
        return yunxinAccid;
    }
}
