package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 群成员信息
 */
public class GroupMemberInfo {

    /** 用户id */
    @SerializedName(value = "id")
    public String id;

    /** 名称 */
    @SerializedName(value = "real_name")
    public String realName;

    /** 头像 */
    @SerializedName(value = "avatar")
    public String avatar;
}
