package com.quatelio.friend_module.utils;

/**
 * @描述 聊天接口路径常量
 */
public class ChatAPIConstants {
    /**
     * 通讯录
     */
    public static final String contactListPath = "Chat/contactList";

    /**
     * 消息列表
     */
    public static final String msgListPath = "Chat/msgList";

    /**
     * 查看群成员
     */
    public static final String groupMemberListPath = "Chat/groupMemberList";

    /**
     * 更改会话阅读时间
     */
    public static final String updateReadLogPath = "Chat/updateReadLog";

    /**
     * 系统消息和好友验证消息条数
     */
    public static final String getMsgNumPath = "Chat/getMsgNum";

    /**
     * 获取验证消息详情
     */
    public static final String applyDetailsPath = "Chat/applyDetails";

    /**
     * 好友验证消息列表
     */
    public static final String applyListPath = "Chat/applyList";

    /**
     * 同意好友申请
     */
    public static final String acceptApplyPath = "Chat/acceptApply";

    /**
     * 我的云群列表
     */
    public static final String yunGroupListPath = "Chat/yunGroupList";

    /**
     * 删除好友
     */
    public static final String delFriendshipPath = "Chat/delFriendship";

    /**
     * 设置好友权限
     */
    public static final String setFriendAuthorityPath = "Chat/setFriendAuthority";

    /**
     * 加好友权限
     */
    public static final String getFriendAuthorityPath = "Chat/getFriendAuthority";

    /**
     * 搜索用户
     */
    public static final String searchFriendPath = "Chat/searchFriend";

    /**
     * 搜索我的好友
     */
    public static final String searchYunMyFriendPath = "Chat/searchYunMyFriend";

    /**
     * 发起加好友请求--添加好友
     */
    public static final String sendApplyMsgPath = "Chat/sendApplyMsg";

    /**
     * 获取申请码
     */
    public static final String applyCodePath = "Chat/applyCode";

    /**
     * 发送聊天消息
     */
    public static final String sendMsgPath = "Chat/sendMsg";

    /**
     * 修改消息状态
     */
    public static final String updateMsgStatusPath = "Chat/updateMsgStatus";
}
