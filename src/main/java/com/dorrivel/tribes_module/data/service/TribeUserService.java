/*
 * Declares user-profile endpoints as a Retrofit interface, mostly on User/ paths with some on
 * Tribe/. Every method except updateAvatarWithFile posts a form-encoded body with the single field
 * p. updateAvatarWithFile is multipart: it sends p as one part and the image as another whose name
 * string embeds a quoted filename. The part header therefore reads name="file";
 * filename="image.jpg" whatever the file really is. Replies are deserialized into HttpResult of
 * the declared type, and requests run when the Flowable is subscribed.
 */
package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.tribes_module.data.response.tribe.InviteCodeUrl;
import com.dorrivel.tribes_module.data.response.tribe.PersonalHomepage;
import com.dorrivel.tribes_module.data.response.tribe.PreEntryPersonalInfo;
import com.dorrivel.tribes_module.data.response.tribe.SweepInviteCode;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *
 * 用户相关接口。
 *
 */

public interface TribeUserService {

  /**
   * 获取用户简介信息
   * @see PersonalHomepage
   */
  @FormUrlEncoded
  @POST("User/user_brief")
  Flowable<HttpResult<PersonalHomepage>> getUserBrief(@Field("p") String param);

  /**
   * 上传用户头像。
   */
  @Multipart
  @POST("User/update_avatar")
  Flowable<HttpResult<String>> updateAvatarWithFile(@Part("p") RequestBody param, @Part("file\"; filename=\"image.jpg") RequestBody file);

  /**
   * 获得员工简介。
   * @see PreEntryPersonalInfo
   */
  @FormUrlEncoded
  @POST("Tribe/staff_brief")
  Flowable<HttpResult<PreEntryPersonalInfo>> getStaffBrief(@Field("p") String param);

  /**
   * 获取用户评论列表。
   *
   * @see Comment
   */
  @FormUrlEncoded
  @POST("User/user_comment")
  Flowable<HttpResult<ListData<Comment>>> getUserComments(@Field("p") String param);

  /**
   * 评论用户。
   */
  @FormUrlEncoded
  @POST("User/comment_user")
  Flowable<HttpResult<String>> commentUser(@Field("p") String param);

  /**
   *
   * 用户身份。
   *
   */
  @FormUrlEncoded
  @POST("User/user_identity")
  Flowable<HttpResult<String>> getUserIdentity(@Field("p") String param);

  /**
   * 更新用户简介。
   */
  @FormUrlEncoded
  @POST("User/update_brief")
  Flowable<HttpResult<String>> updateBrief(@Field("p") String param);

  /**
   * 用户功德信息
   *
   * @param param 参数
   */
  @FormUrlEncoded
  @POST("User/user_merit")
  Flowable<HttpResult<String>> getUserMerit(@Field("p") String param);

  /**
   * 用户实名。
   */
  @FormUrlEncoded
  @POST("User/user_real_name")
  Flowable<HttpResult<String>> getUserRealName(@Field("p") String param);

  /**
   * 用户点赞。
   */
  @FormUrlEncoded
  @POST("User/upvote_user")
  Flowable<HttpResult<String>> upvoteUser(@Field("p") String param);


  /**
   * 更新手机号码展示的权限。
   */
  @FormUrlEncoded
  @POST("Tribe/updateShowMobile")
  Flowable<HttpResult<String>> updateShowMobile(@Field("p") String param);

  /**
   * Posted to a Tribe/ path even though it sits among user calls; the single p field goes out
   * form-encoded and the payload is parsed as InviteCodeUrl.
   */
  @FormUrlEncoded
  @POST("Tribe/Create_Invite_Code")
  Flowable<HttpResult<InviteCodeUrl>> createInviteCode(@Field("p") String param);

  /**
   * Also on a Tribe/ path with only the p field; the reply is parsed as SweepInviteCode, a
   * separate model from the one createInviteCode returns.
   */
  @FormUrlEncoded
  @POST("Tribe/Sweep_Invite_Code")
  Flowable<HttpResult<SweepInviteCode>> sweepInviteCode(@Field("p") String param);
}
