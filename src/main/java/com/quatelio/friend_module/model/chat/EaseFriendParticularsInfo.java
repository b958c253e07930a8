/*
 * Holds a friend-detail response: a nested EaseFriendInfo, a region, a list of EaseIdentity
 * entries, the cloud account id, a friendship id and an int is_friend flag, all mapped by Gson
 * from their JSON keys.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 好友信息实体
 */
public class EaseFriendParticularsInfo {

    /** 好友信息 */
    @SerializedName(value = "FriendInfo")
    private EaseFriendInfo friendInfo;

    /** 地区 */
    @SerializedName(value = "Region")
    public String Region;

    /** 职务 */
    @SerializedName(value = "Identity")
    private List<EaseIdentity> identity;

    /** 云账号id */
    @SerializedName(value = "accid")
    public String accid;

    /** 云关系id */
    @SerializedName(value = "friendship_id")
    public String friendshipId;

    /** 是否为好友 */
    @SerializedName(value = "is_friend")
    public int isFriend;

    /**
     * Returns the nested object exactly as parsed. It is null when the response has no FriendInfo
     * key, so callers need to check.
     */
    public EaseFriendInfo getFriendInfo() {
        return friendInfo;
    }

    public List<EaseIdentity> getIdentity() {
        return identity;
    }
}
