package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 申请同意接口参数
 */
public class AcceptApplyInfo {

    /** 申请好友id */
    @SerializedName(value = "ask_accid")
    public String askAccid;

    /** 目标好友id */
    @SerializedName(value = "tar_accid")
    public String tarAccid;
}
