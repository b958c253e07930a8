/*
 * Declares the circle endpoints as a Retrofit interface, so callers get an implementation from a
 * Retrofit instance instead of writing one. Every method posts a form-encoded body to a path under
 * Tribe/. It packs its arguments into the single string field p, and paged lists also send n. The
 * reply is deserialized into HttpResult with the declared type, and because the return type is an
 * RxJava Flowable, the request runs only when that Flowable is subscribed. Actions such as
 * deleting, upvoting, commenting, complaining and sorting expect HttpResult<String>, while reads
 * expect a model, a List or a ListData wrapper.
 */
package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.check.CheckMessage;
import com.dorrivel.tribes_module.data.response.circle.CircleMemberDetail;
import com.dorrivel.tribes_module.data.response.circle.MessageHistoryInfo;
import com.dorrivel.tribes_module.data.response.circle.TopicCommentInfo;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * 圈子接口。
 *
 */

public interface CircleService {

  /**
   * 获取群聊历史消息记录。
   * @see com.dorrivel.tribes_module.data.response.circle.MessageHistoryInfo
   */
  @FormUrlEncoded
  @POST("Tribe/message_list")
  Flowable<HttpResult<List<MessageHistoryInfo>>> getMessageHistory(@Field("p") String param);
  /**
   * Posts to the same Tribe/message_list path as getMessageHistory, but also sends the n field and
   * declares ListData<MessageHistoryInfo> instead of a bare List. The declared type alone decides
   * how the payload is deserialized, so a reply shaped for the other method fails to parse, and
   * the caller must pick the variant that matches the reply for the fields it sends.
   */
  @FormUrlEncoded
  @POST("Tribe/message_list")
  Flowable<HttpResult<ListData<MessageHistoryInfo>>> getMessageHistoryPage(@Field("p") String param,@Field("n") String n);
  /**
   * 删除聊天记录。
   */
  @FormUrlEncoded
  @POST("Tribe/del_history_message")
  Flowable<HttpResult<String>> deleteMessageHistory(@Field("p") String param);

  /**
   * 获取话题评论列表。
   * @see com.dorrivel.tribes_module.data.response.circle.TopicCommentInfo
   */
  @FormUrlEncoded
  @POST("Tribe/topic_comment_list")
  Flowable<HttpResult<ListData<TopicCommentInfo>>> getTopicComments(@Field("p") String param, @Field("n") String n);

  /**
   * 获取话题详情。
   * @see com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo
   */
  @FormUrlEncoded
  @POST("Tribe/topic_detail")
  Flowable<HttpResult<TopicDetailsInfo>> getTopicDetail(@Field("p") String param);

  /**
   * 获取圈子话题列表。
   * @see com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo
   */
  @FormUrlEncoded
  @POST("Tribe/circle_topic_list")
  Flowable<HttpResult<ListData<TopicDetailsInfo>>> getTopicList(@Field("p") String param, @Field("n") String n);

  /**
   * 删除话题。
   */
  @FormUrlEncoded
  @POST("Tribe/del_topic")
  Flowable<HttpResult<String>> deleteTopic(@Field("p") String param);

  /**
   * 话题点赞。
   */
  @FormUrlEncoded
  @POST("Tribe/upvote_topic")
  Flowable<HttpResult<String>> upvoteTopic(@Field("p") String param);

  /**
   * 添加话题评论。
   */
  @FormUrlEncoded
  @POST("Tribe/add_topic_comment")
  Flowable<HttpResult<String>> addTopicComment(@Field("p") String param);

  /**
   * 删除评论。
   */
  @FormUrlEncoded
  @POST("Tribe/del_comment")
  Flowable<HttpResult<String>> deleteComment(@Field("p") String param);

  /**
   * 话题投诉。
   */
  @FormUrlEncoded
  @POST("Tribe/add_topic_complaint")
  Flowable<HttpResult<String>> addTopicComplaint(@Field("p") String param);

  /**
   * 话题排序。
   */
  @FormUrlEncoded
  @POST("Tribe/sort_topic")
  Flowable<HttpResult<String>> sortTopic(@Field("p") String param);

  /**
   * 获取成员详情。
   * @see com.dorrivel.tribes_module.data.response.circle.CircleMemberDetail
   */
  @FormUrlEncoded
  @POST("Tribe/member_detail")
  Flowable<HttpResult<CircleMemberDetail>> getMemberDetail(@Field("p") String param);

  /**
   * 检查圈子消息。
   * @see com.dorrivel.tribes_module.data.response.check.CheckMessage
   */
  @FormUrlEncoded
  @POST("Tribe/check_message")
  Flowable<HttpResult<CheckMessage>> checkMessage(@Field("p") String param);
}
