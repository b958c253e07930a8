/*
 * Request body for sending an application message: the invite id and the message text, written as
 * invite_id and msg.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 申请信息
 */
public class SendApplyMsgInfo {

    /** 申请id */
    @SerializedName(value = "invite_id")
    public String inviteId;

    /** 申请内容 */
    @SerializedName(value = "msg")
    public String msg;

    public SendApplyMsgInfo(String inviteId, String msg) {
        this.inviteId = inviteId;
        this.msg = msg;
    }
}
