/*
 * Retrofit interface for the corporation-style topic, comment, like and message endpoints. Every
 * call is a POST that returns a Flowable of HttpResult wrapping the parsed payload. Most methods
 * are form-encoded and send their serialized arguments in a single field "p"; topicList also sends
 * "n". createTopic and updateAvatar post a prepared RequestBody, and notReadNum and myMessage send
 * no arguments.
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Responses arrive as HttpResult; callers read the typed payload from it after subscribing to the
 * Flowable.
 */
public interface CorporationApi {
    /**
     * 商会小红点
     */
    @POST("Corporation_style/NotReadNum")
    Flowable<HttpResult<EnterpriseNotReadNum>> notReadNum();

    /**
     * 企业版点赞
     */
    @FormUrlEncoded
    @POST("Corporation_style/Add_Upvote")
    Flowable<HttpResult<com.dorrivel.tribes_module.data.response.tribe.TypeInfo>> addUpvote(@Field("p") String params);

    /**
     * 企业版话题列表
     */
    @FormUrlEncoded
    @POST("Corporation_style/Topic_List")
    Flowable<HttpResult<ListData<TribePost>>> topicList(@Field("p") String params, @Field("n") String n);

    //发帖
    @POST("Corporation_style/Create_Topic")
    Flowable<HttpResult<Id>> createTopic(@Body RequestBody map);

    //企业消息列表
    @POST("Corporation_style/My_Message")
    Flowable<HttpResult<MessageListResponse>> myMessage();

    /**
     * Adds a comment from the "p" parameters; the server replies with an Id payload.
     */
    @FormUrlEncoded
    @POST("Corporation_style/Add_Comment")
    Flowable<HttpResult<Id>> addComment(@Field("p") String params);

    /**
     * Uses the User path rather than Corporation_style and sends the caller's RequestBody
     * unchanged, so the caller builds the avatar body itself.
     */
    @POST("User/update_avatar")
    Flowable<HttpResult<String>> updateAvatar(@Body RequestBody map);


    /**
     * 删除话题 企业版
     */
    @FormUrlEncoded
    @POST("Corporation_style/Delete_Topic")
    Flowable<HttpResult<String>> deleteTopic(@Field("p") String params);

    /**
     * 个人版topic列表
     */
    @FormUrlEncoded
    @POST("Corporation_style/User_Topic")
    Flowable<HttpResult<EnterpriseUserTopic>> userTopic(@Field("p") String params);

    /**
     * 个人话题详情
     */
    @FormUrlEncoded
    @POST("Corporation_style/TopicDetail")
    Flowable<HttpResult<EnterpriseDetailInfo>> topicDetail(@Field("p") String params);

    /**
     * 删除评论 企业版
     */
    @FormUrlEncoded
    @POST("Corporation_style/DeleteComment")
    Flowable<HttpResult<String>> deleteComment(@Field("p") String params);
}
