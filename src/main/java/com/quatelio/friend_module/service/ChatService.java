package com.quatelio.friend_module.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.quatelio.friend_module.model.chat.AcceptApplyInfo;
import com.quatelio.friend_module.model.chat.ApplyCodeInfo;
import com.quatelio.friend_module.model.chat.ChatContactInfo;
import com.quatelio.friend_module.model.chat.ChatMsgInfo;
import com.quatelio.friend_module.model.chat.ChatMsgNum;
import com.quatelio.friend_module.model.chat.EaseFriendInfo;
import com.quatelio.friend_module.model.chat.EaseFriendParticularsInfo;
import com.quatelio.friend_module.model.chat.EaseMsgId;
import com.quatelio.friend_module.model.chat.EaseSearchMyFriend;
import com.quatelio.friend_module.model.chat.EaseStatusParam;
import com.quatelio.friend_module.model.chat.FriendAuthorityStatus;
import com.quatelio.friend_module.model.chat.GroupMemberInfo;
import com.quatelio.friend_module.utils.ChatAPIConstants;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @des 网络请求
 */
public interface ChatService {

    /**
     * 通讯录
     */
    @POST(ChatAPIConstants.contactListPath)
    Flowable<HttpResult<List<ChatContactInfo>>> getContactList();

    /**
     * 消息列表
     */
    @POST(ChatAPIConstants.msgListPath)
    Flowable<HttpResult<List<ChatMsgInfo>>> getMsgList();

    /**
     * 查看群成员
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.groupMemberListPath)
    Flowable<HttpResult<List<GroupMemberInfo>>> getGroupMemberList(@Field("p") String param);

    /**
     * 更改会话阅读时间
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.updateReadLogPath)
    Flowable<HttpResult<String>> updateReadLog(@Field("p") String param);

    /**
     * 系统消息和好友验证消息条数
     */
    @POST(ChatAPIConstants.getMsgNumPath)
    Flowable<HttpResult<ChatMsgNum>> getMsgNum();

    /**
     * 获取验证消息详情
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.applyDetailsPath)
    Flowable<HttpResult<EaseFriendParticularsInfo>> getApplyDetails(@Field("p") String param);

    /**
     * 好友验证消息列表
     */
    @POST(ChatAPIConstants.applyListPath)
    Flowable<HttpResult<List<EaseFriendInfo>>> getApplyList();

    /**
     * 同意好友申请
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.acceptApplyPath)
    Flowable<HttpResult<AcceptApplyInfo>> acceptApply(@Field("p") String param);

    /**
     * 我的云群列表
     */
    @POST(ChatAPIConstants.yunGroupListPath)
    Flowable<HttpResult<List<ChatMsgInfo>>> getYunGroupList();

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.searchFriendPath)
    Flowable<HttpResult<EaseFriendInfo>> searchFriend(@Field("p") String param);

    /**
     * 加好友权限
     */
    @POST(ChatAPIConstants.getFriendAuthorityPath)
    Flowable<HttpResult<FriendAuthorityStatus>> getFriendAuthority();

    /**
     * 搜索我的好友
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.searchYunMyFriendPath)
    Flowable<HttpResult<EaseSearchMyFriend>> searchYunMyFriend(@Field("p") String param);

    /**
     * 获取申请码
     */
    @POST(ChatAPIConstants.applyCodePath)
    Flowable<HttpResult<ApplyCodeInfo>> getApplyCode();

    /**
     * 设置好友权限
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.setFriendAuthorityPath)
    Flowable<HttpResult<String>> setFriendAuthority(@Field("p") String param);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.delFriendshipPath)
    Flowable<HttpResult<String>> delFriendship(@Field("p") String param);

    /**
     * 发起加好友请求--添加好友
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.sendApplyMsgPath)
    Flowable<HttpResult<EaseStatusParam>> sendApplyMsg(@Field("p") String param);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.sendMsgPath)
    Flowable<HttpResult<EaseMsgId>> sendMsg(@Field("p") String param);

    /**
     * 修改消息状态
     */
    @FormUrlEncoded
    @POST(ChatAPIConstants.updateMsgStatusPath)
    Flowable<HttpResult<String>> updateMsgStatus(@Field("p") String param);
}
