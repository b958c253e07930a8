package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 好友信息
 */
public class EaseFriendInfo {

    /** id */
    @SerializedName(value = "id")
    public String id;

    /** 名称 */
    @SerializedName(value = "real_name")
    public String realName;

    /** 头像 */
    @SerializedName(value = "avatar")
    public String avatar;

    /** 手机号 */
    @SerializedName(value = "mobile")
    public String mobile;

    /** 好友关系状态 */
    @SerializedName(value = "target_status")
    public String targetStatus;

    /** 申请内容 */
    @SerializedName(value = "message")
    public String message;

    /** 申请人customer_id */
    @SerializedName(value = "apply_customer_id")
    public String applyCustomerId;

}
