/*
 * Retrofit description of the friend and chat backend. Each method POSTs to a path under "Chat/"
 * and yields a Flowable of HttpResult that wraps the typed payload, such as contact, message,
 * group or friend request lists, counts, or plain String results. Methods with a parameter send it
 * form-encoded as a single field named "p". The rest send no body. ApiService builds the
 * implementation.
 */
package com.quatelio.friend_module.api;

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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatApi {

    //联系人列表
    @POST("Chat/contactList")
    Flowable<HttpResult<List<ChatContactInfo>>> getContactList(
    );

    //群员列表
    @POST("Chat/groupMemberList")
    @FormUrlEncoded
    Flowable<HttpResult<List<GroupMemberInfo>>> getGroupMemberList(
            @Field("p") String p
    );

    //消息列表
    @POST("Chat/msgList")
    Flowable<HttpResult<List<ChatMsgInfo>>> getMsgList(
    );

    //更新阅读记录
    @POST("Chat/updateReadLog")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateReadLog(
            @Field("p") String p
    );

    //获取新消息数
    @POST("Chat/getMsgNum")
    Flowable<HttpResult<ChatMsgNum>> getMsgNum(
    );

    //好友请求详情[通讯录]
    @POST("Chat/applyDetails")
    @FormUrlEncoded
    Flowable<HttpResult<EaseFriendParticularsInfo>> getApplyDetails(
            @Field("p") String p
    );

    //好友请求列表
    @POST("Chat/applyList")
    Flowable<HttpResult<List<EaseFriendInfo>>> getApplyList(
    );

    //接受好友请求
    @POST("Chat/acceptApply")
    @FormUrlEncoded
    Flowable<HttpResult<AcceptApplyInfo>> acceptApply(
            @Field("p") String p
    );

    //群列表
    @POST("Chat/yunGroupList")
    Flowable<HttpResult<List<ChatMsgInfo>>> getYunGroupList(
    );

    //搜索好友信息
    @POST("Chat/searchFriend")
    @FormUrlEncoded
    Flowable<HttpResult<EaseFriendInfo>> searchFriend(
            @Field("p") String p
    );

    //获取好友验证设置状态
    @POST("Chat/getFriendAuthority")
    Flowable<HttpResult<FriendAuthorityStatus>> getFriendAuthority(
    );

    //搜索YUN已通讯录的好友
    @POST("Chat/searchYunMyFriend")
    @FormUrlEncoded
    Flowable<HttpResult<EaseSearchMyFriend>> searchYunMyFriend(
            @Field("p") String p
    );

    //获取（云）申请码
    @POST("Chat/applyCode")
    Flowable<HttpResult<ApplyCodeInfo>> getApplyCode(
    );

    //设置好友验证
    @POST("Chat/setFriendAuthority")
    @FormUrlEncoded
    Flowable<HttpResult<String>> setFriendAuthority(
            @Field("p") String p
    );

    //删除已添加的好友
    @POST("Chat/delFriendship")
    @FormUrlEncoded
    Flowable<HttpResult<String>> delFriendship(
            @Field("p") String p
    );

    //发送好友申请
    @POST("Chat/sendApplyMsg")
    @FormUrlEncoded
    Flowable<HttpResult<EaseStatusParam>> sendApplyMsg(
            @Field("p") String p
    );

    //发送消息
    @POST("Chat/sendMsg")
    @FormUrlEncoded
    Flowable<HttpResult<EaseMsgId>> sendMsg(
            @Field("p") String p
    );

    //更新消息阅读/接受状态
    @POST("Chat/updateMsgStatus")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateMsgStatus(
            @Field("p") String p
    );

}
