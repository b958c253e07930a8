/*
 * Request parameter that carries the two account ids of a friend relation and the status to apply
 * to it.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 好友状态参数
 */
public class EaseStatusParam {

    /** 申请好友id */
    @SerializedName(value = "ask_accid")
    public String askAccid;

    /** 目标好友id */
    @SerializedName(value = "tar_accid")
    public String tarAccid;

    /** 状态 */
    @SerializedName(value = "status")
    public String status;

    public EaseStatusParam() {
    }

    /**
     * Sets only status. askAccid and tarAccid stay null until they are assigned.
     */
    public EaseStatusParam(String status) {
        this.status = status;
    }
}
