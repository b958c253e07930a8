/*
 * Collects the relative endpoint paths of the chat and friend features as string constants. Every
 * path is the prefix "Chat/" followed by an action name, such as "Chat/sendMsg". None of them
 * holds a host, base address or query parameters, so a base address has to be added in front
 * before a request can be made.
 */
package com.quatelio.friend_module.constant;

/**
 * Every member is a public static final String, so the class is used only through its constants
 * and never needs an instance.
 */
public class ChatApi {

    /**
     * 联系人列表
     */
    public static final String CONTACT_LIST_PATH = "Chat/contactList";
    /**
     * 消息列表
     */
    public static final String MSG_LIST_PATH = "Chat/msgList";
    /**
     * 群成员列表
     */
    public static final String GROUP_MEMBER_LIST_PATH = "Chat/groupMemberList";
    /**
     * 修改已读
     */
    public static final String UPDATE_READ_LOG_PATH = "Chat/updateReadLog";
    /**
     * 获取消息数量
     */
    public static final String GET_MSG_NUM_PATH = "Chat/getMsgNum";
    /**
     * 申请信息详情
     */
    public static final String APPLY_DETAILS_PATH = "Chat/applyDetails";
    /**
     * 申请信息列表
     */
    public static final String APPLY_LIST_PATH = "Chat/applyList";
    /**
     * 同意申请
     */
    public static final String ACCEPT_APPLY_PATH = "Chat/acceptApply";
    /**
     * 获取云群聊
     */
    public static final String YUN_GROUP_LIST_PATH = "Chat/yunGroupList";
    /**
     * 删除好友
     */
    public static final String DEL_FRIENDSHIP_PATH = "Chat/delFriendship";
    /**
     * 设置好友权限
     */
    public static final String SET_FRIEND_AUTHORITY_PATH = "Chat/setFriendAuthority";
    /**
     * 获取好友权限
     */
    public static final String GET_FRIEND_AUTHORITY_PATH = "Chat/getFriendAuthority";
    /**
     * 查找联系人
     */
    public static final String SEARCH_FRIEND_PATH = "Chat/searchFriend";
    /**
     * 搜索我的好友和群聊
     */
    public static final String SEARCH_YUN_MY_FRIEND_PATH = "Chat/searchYunMyFriend";
    /**
     * 发送申请消息
     */
    public static final String SEND_APPLY_MSG_PATH = "Chat/sendApplyMsg";
    /**
     * 申请码详情
     */
    public static final String APPLY_CODE_PATH = "Chat/applyCode";
    /**
     * 信息发送
     */
    public static final String SEND_MSG_PATH = "Chat/sendMsg";
    /**
     * 更新消息状态
     */
    public static final String UPDATE_MSG_STATUS_PATH = "Chat/updateMsgStatus";


}
