package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 消息数量
 */
public class ChatMsgNum {

    /** 消息数量 */
    @SerializedName(value = "num")
    public int num;

    /** 申请数量 */
    @SerializedName(value = "ApplyNum")
    public int ApplyNum;

}
