package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.check.CheckOwner;
import com.dorrivel.tribes_module.data.response.release.ActivitiesDetail;
import com.dorrivel.tribes_module.data.response.release.AnnouncementsDetail;
import com.dorrivel.tribes_module.data.response.release.CheckStatus;
import com.dorrivel.tribes_module.data.response.release.GroupMemberInfo;
import com.dorrivel.tribes_module.data.result.RichImagePath;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *
 * 发布相关接口。
 *
 */

public interface ReleaseService {

  /**
   *
   * 检查当前用户是否为 host。
   *
   * @see com.dorrivel.tribes_module.data.response.release.CheckStatus
   */
  @POST("Commerce/check_is_host")
  Flowable<HttpResult<CheckStatus>> checkIsHost();

  /**
   * 获取公告详情。
   * @see com.dorrivel.tribes_module.data.response.release.AnnouncementsDetail
   */
  @FormUrlEncoded
  @POST("Tribe/announcement_detaile")
  Flowable<HttpResult<AnnouncementsDetail>> getAnnouncementDetail(@Field("p") String param);

  /**
   * 上传富文本图片。
   * @see RichImagePath
   */
  @Multipart
  @POST("Tribe/editor_uploads")
  Flowable<HttpResult<RichImagePath>> uploadEditorImage(@Part("file\"; filename=\"image.jpg") RequestBody file);

  /**
   *
   * 获取活动详情。
   *
   * @see com.dorrivel.tribes_module.data.response.release.ActivitiesDetail
   */
  @FormUrlEncoded
  @POST("Tribe/activity_detaile")
  Flowable<HttpResult<ActivitiesDetail>> getActivityDetail(@Field("p") String param);

  /**
   * 保存公告。
   */
  @POST("Tribe/save_notice")
  Flowable<HttpResult<String>> saveNotice(@Body RequestBody requestFile);

  /**
   * 验证用户是否是家族所有者。
   */
  @FormUrlEncoded
  @POST("Tribe/check_tribe_owner")
  Flowable<HttpResult<CheckOwner>> checkTribeOwner(@Field("p") String param);

  /**
   * 保存活动。
   */
  @POST("Tribe/save_activity")
  Flowable<HttpResult<String>> saveActivity(@Body RequestBody requestFile);

  /**
   * 获得公告发送对象。
   * @see GroupMemberInfo
   */
  @FormUrlEncoded
  @POST("Commerce/announcement_send_list")
  Flowable<HttpResult<List<GroupMemberInfo>>> getAnnouncementSendList(@Field("p") String param);

  /**
   * 发布话题。
   */
  @POST("Tribe/save_topic")
  Flowable<HttpResult<String>> saveTopic(@Body RequestBody requestFile);
}
