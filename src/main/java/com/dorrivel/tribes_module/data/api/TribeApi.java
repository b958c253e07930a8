/*
 * Retrofit interface for the tribe's private messages, topics, comments, upvotes, complaints,
 * pinning and member cards. Each method is a form-encoded POST with its arguments in field "p" and
 * returns a Flowable of HttpResult. Both messageList and messageListPage post to
 * Tribe/message_list. The first sends only "p" and parses a plain list, while the second adds "n"
 * and parses a ListData page. The other paged listings follow the same "n" convention.
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;
import com.dorrivel.tribes_module.data.response.dynamic.TribeFeedItem;
import com.dorrivel.tribes_module.data.response.dynamic.TribeMemberCard;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.data.response.message.TribeMessageSummary;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each method's response type decides how the HttpResult payload is parsed; endpoints that only
 * report success return String.
 */
public interface TribeApi {

    /**
     * 私信 - 列表
     */
    @FormUrlEncoded
    @POST("Tribe/message_list")
    Flowable<HttpResult<List<TribeFeedItem>>> messageList(@Field("p") String params);

    /**
     * 私信 - 列表
     */
    @FormUrlEncoded
    @POST("Tribe/message_list")
    Flowable<HttpResult<ListData<TribeFeedItem>>> messageListPage(@Field("p") String params, @Field("n") String n);

    /**
     * Deletes message history selected by "p"; the reply is read as a String.
     */
    @FormUrlEncoded
    @POST("Tribe/del_history_message")
    Flowable<HttpResult<String>> deleteHistoryMessage(@Field("p") String params);

    /**
     * 商会-话题详情 评论列表
     */
    @FormUrlEncoded
    @POST("Tribe/topic_comment_list")
    Flowable<HttpResult<ListData<TribeCommentItem>>> topicCommentList(@Field("p") String params, @Field("n") String n);

    /**
     * 商会-话题详情
     */
    @FormUrlEncoded
    @POST("Tribe/topic_detail")
    Flowable<HttpResult<TribeTopicItem>> topicDetail(@Field("p") String params);

    /**
     * 商会 - 圈子 - 话题列表
     */
    @FormUrlEncoded
    @POST("Tribe/circle_topic_list")
    Flowable<HttpResult<ListData<TribeTopicItem>>> circleTopicList(@Field("p") String params, @Field("n") String n);

    /**
     * 商会 - 删除话题
     */
    @FormUrlEncoded
    @POST("Tribe/del_topic")
    Flowable<HttpResult<String>> deleteTopic(@Field("p") String params);

    /**
     * 商会 - 话题 - 点赞取消点赞
     */
    @FormUrlEncoded
    @POST("Tribe/upvote_topic")
    Flowable<HttpResult<String>> upvoteTopic(@Field("p") String params);

    /**
     * 商会 - 话题 - 添加评论/回复
     */
    @FormUrlEncoded
    @POST("Tribe/add_topic_comment")
    Flowable<HttpResult<String>> addTopicComment(@Field("p") String params);

    /**
     * Deletes a comment through Tribe/del_comment, separate from CorporationApi's DeleteComment
     * endpoint.
     */
    @FormUrlEncoded
    @POST("Tribe/del_comment")
    Flowable<HttpResult<String>> deleteComment(@Field("p") String params);

    /**
     * Files a complaint against a topic; the "p" field carries the topic and complaint details.
     */
    @FormUrlEncoded
    @POST("Tribe/add_topic_complaint")
    Flowable<HttpResult<String>> addTopicComplaint(@Field("p") String params);

    /**
     * 设置|取消置顶
     */
    @FormUrlEncoded
    @POST("Tribe/sort_topic")
    Flowable<HttpResult<String>> sortTopic(@Field("p") String params);

    /**
     * Fetches one member's card, parsed as TribeMemberCard.
     */
    @FormUrlEncoded
    @POST("Tribe/member_detail")
    Flowable<HttpResult<TribeMemberCard>> memberDetail(@Field("p") String params);

    /**
     * Result is parsed as TribeMessageSummary rather than a plain string.
     */
    @FormUrlEncoded
    @POST("Tribe/check_message")
    Flowable<HttpResult<TribeMessageSummary>> checkMessage(@Field("p") String params);
}
