/*
 * Wraps one friendship relation id so that Gson writes it under the key friendship_id.
 */
package com.quatelio.friend_module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 云联系人id
 */
public class FriendShipId {

    /** 云关系id */
    @SerializedName(value = "friendship_id")
    public String friendShipId;

    public FriendShipId(String friendShipId) {
        this.friendShipId = friendShipId;
    }
}
