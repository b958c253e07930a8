/*
 * Models one entry of a message list. An entry is either a one-to-one chat or a group chat, and
 * whether teamid is empty decides which. getChatType, getMsgName, getMsgLogo and isTeam all branch
 * on that same test and pick either the group fields (name, logo) or the personal fields
 * (realName, avatar). getMsgMessage, getMsgCreateAt and getMsgType read through the nested Msg and
 * return null when it is absent.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.util.StringUtils;

import java.util.List;

/**
 * 消息信息
 */
public class ChatMsgInfo {

    /** 用户id */
    @SerializedName(value = "customer_id")
    public String customerId;

    /** id */
    @SerializedName(value = "id")
    public String id;

    /** 名称 */
    @SerializedName(value = "real_name")
    public String realName;
    /** 群聊名称 */
    @SerializedName(value = "name")
    public String name;

    /** 头像 */
    @SerializedName(value = "logo")
    public String logo;
    /** 头像 */
    @SerializedName(value = "avatar")
    public String avatar;

    /** 消息详情 */
    @SerializedName(value = "msg")
    public Msg msg;
    /** 消息 */
    @SerializedName(value = "message")
    public String message;
    /** 消息数量 */
    @SerializedName(value = "num")
    public int num;
    /** 云账号id */
    @SerializedName(value = "accid")
    public String accid;
    /** 云群组id */
    @SerializedName(value = "teamid")
    public String teamid;

    /** 群成员列表 */
    @SerializedName(value = "member")
    private List<GroupMemberInfo> memberList;

    public ChatMsgInfo() {
    }

    /**
     * Builds a local one-to-one entry. The same image goes into both logo and avatar, so
     * getMsgLogo returns it on either branch. teamid stays null, so getChatType returns 1 and
     * isTeam returns false.
     */
    public ChatMsgInfo(String customerId, String realName, String logo, String message, int num) {
        this.customerId = customerId;
        this.realName = realName;
        this.logo = logo;
        this.avatar = logo;
        this.message = message;
        this.num = num;
    }

    public List<GroupMemberInfo> getMemberList() {
        return memberList;
    }

    /**
     * 获取消息类型 1聊天 2 群聊
     */
    public int getChatType() {
        // Returns 2 when teamid holds text and 1 otherwise. For example, a JSON row with no teamid
        // key leaves it null and gives 1.
        if (!StringUtils.isEmpty(teamid)) {
            return 2;
        }
        return 1;
    }

    /**
     * 名称
     */
    public String getMsgName() {
        // The test here is the reverse of the one in getMsgLogo. An empty teamid returns the
        // person's realName, and a non-empty one returns the group name.
        if (StringUtils.isEmpty(teamid)) {
            return realName;
        }
        return name;
    }

    /**
     * 头像
     */
    public String getMsgLogo() {
        if (!StringUtils.isEmpty(teamid)) {
            return logo;
        }
        return avatar;
    }

    /**
     * 是否为群聊
     */
    public boolean isTeam() {
        return !StringUtils.isEmpty(teamid);
    }

    /**
     * 获取消息详情实体
     */
    public Msg getMsg() {
        return msg;
    }

    /**
     * 获取信息内容
     */
    public String getMsgMessage() {
        // msg stays null when the response has no msg object. This getter and the two below check
        // for that and return null instead of throwing.
        if (msg != null) {
            return msg.message;
        }
        return null;
    }

    /**
     * 获取信息创建时间
     */
    public String getMsgCreateAt() {
        if (msg != null) {
            return msg.msgCreateAt;
        }
        return null;
    }

    /**
     * 获取信息类型
     */
    public String getMsgType() {
        if (msg != null) {
            return msg.messageType;
        }
        return null;
    }



    /**
     * 消息详情
     */
    public static class Msg {
        /** 消息类型 */
        @SerializedName(value = "message_type")
        public String messageType;

        /** 创建时间 */
        @SerializedName(value = "create_at")
        public String msgCreateAt;

        /** 消息详情 */
        @SerializedName(value = "message")
        public String message;

        /** 文件路径 */
        @SerializedName(value = "message_url")
        public String messageUrl;
    }
}
