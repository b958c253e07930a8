package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 消息id
 */
public class EaseMsgId {

    /** 消息id */
    @SerializedName(value = "Msg_id")
    public String msgId;
}
