package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.management.ActivitiesList;
import com.dorrivel.tribes_module.data.response.management.AdminInfo;
import com.dorrivel.tribes_module.data.response.management.AnnouncementList;
import com.dorrivel.tribes_module.data.response.management.ApplyForList;
import com.dorrivel.tribes_module.data.response.management.FamilyMemberData;
import com.dorrivel.tribes_module.data.response.management.ManagingTribesInfo;
import com.dorrivel.tribes_module.data.response.management.TopicList;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * 家族管理接口。
 *
 */

public interface ManagementService {

  /**
   * 获取正在管理的家族列表。
   *@see com.dorrivel.tribes_module.data.response.management.TribeInfo
   */
  @POST("Tribe/managingtribeList")
  Flowable<HttpResult<List<List<TribeInfo>>>> getManagingTribeList();

  /**
   * 获取家族管理信息。
   * @see com.dorrivel.tribes_module.data.response.management.ManagingTribesInfo
   */
  @FormUrlEncoded
  @POST("Tribe/managingtribes")
  Flowable<HttpResult<ManagingTribesInfo>> getManagingTribes(@Field("p") String param);

  /**
   * 获取活动管理列表。
   * @see ActivitiesList
   */
  @FormUrlEncoded
  @POST("Tribe/Activity_management")
  Flowable<HttpResult<ActivitiesList>> getActivityManagement(@Field("p") String param, @Field("n") String p);

  /**
   * 删除话题。
   */
  @FormUrlEncoded
  @POST("Tribe/Delete_Topic")
  Flowable<HttpResult<String>> deleteManagementTopic(@Field("p") String param);

  /**
   * 获取公告列表。
   * @see AnnouncementList
   */
  @FormUrlEncoded
  @POST("Tribe/announcements")
  Flowable<HttpResult<AnnouncementList>> getAnnouncements(@Field("p") String param, @Field("n") String p);

  /**
   * 获取家族成员列表。
   * @see FamilyMemberData
   */
  @FormUrlEncoded
  @POST("Tribe/Family_member")
  Flowable<HttpResult<FamilyMemberData>> getFamilyMembers(@Field("p") String param);

  /**
   * 获取话题列表。
   * @see TopicList
   */
  @FormUrlEncoded
  @POST("Tribe/topic_list")
  Flowable<HttpResult<TopicList>> getManagementTopicList(@Field("p") String param, @Field("n") String p);

  /**
   * 成员审核。
   */
  @FormUrlEncoded
  @POST("Tribe/staff_audit")
  Flowable<HttpResult<String>> auditStaff(@Field("p") String param);

  /**
   * 申请加入家族列表。
   * @see ApplyForList
   */
  @FormUrlEncoded
  @POST("Tribe/apply_list")
  Flowable<HttpResult<ApplyForList>> getApplyList(@Field("p") String param, @Field("n") String p);

  /**
   * 修改申请状态。
   */
  @FormUrlEncoded
  @POST("Tribe/update_staff_join")
  Flowable<HttpResult<String>> updateStaffJoin(@Field("p") String param);

  /**
   * 获取管理员列表。
   * @see com.dorrivel.tribes_module.data.response.management.AdminInfo
   */
  @FormUrlEncoded
  @POST("Tribe/manager_list")
  Flowable<HttpResult<ListData<AdminInfo>>> getManagerList(@Field("p") String param, @Field("n") String p);

  /**
   * 设置成员角色。
   */
  @FormUrlEncoded
  @POST("Tribe/set_member_role")
  Flowable<HttpResult<String>> setMemberRole(@Field("p") String param);

  /**
   * 校验家族名称。
   */
  @FormUrlEncoded
  @POST("Tribe/check_tribe_name")
  Flowable<HttpResult<ManagingTribesInfo>> checkTribeName(@Field("p") String param);
}
