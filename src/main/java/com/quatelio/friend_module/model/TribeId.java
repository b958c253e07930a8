/*
 * Request parameter that identifies a group chat by tribe_id, with an optional type value sent
 * alongside it.
 */
package com.quatelio.friend_module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 云群聊id
 */
public class TribeId {

    /** 群聊id */
    @SerializedName(value = "tribe_id")
    public String tribeId;
    /** 群聊类型 */
    @SerializedName(value = "type")
    public String type;


    /**
     * Leaves type null, so Gson leaves that key out unless the Gson instance is set to serialize
     * nulls.
     */
    public TribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    public TribeId(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }
}
