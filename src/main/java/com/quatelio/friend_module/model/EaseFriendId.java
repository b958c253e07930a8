/*
 * Wraps one friend id so that Gson writes it as a JSON object with the key friend_id.
 */
package com.quatelio.friend_module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 好友id参数
 */
public class EaseFriendId {

    /** 好友id */
    @SerializedName(value = "friend_id")
    public String friendId;

    public EaseFriendId(String friendId) {
        this.friendId = friendId;
    }
}
