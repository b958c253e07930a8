package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 获取好友权限
 */
public class FriendAuthorityStatus {

    /** 好友权限状态 */
    @SerializedName(value = "webim_friend_status")
    public String webimFriendStatus;
}
