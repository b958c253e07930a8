/*
 * Retrofit interface for managing a tribe: its basic info, activities, announcements, topics,
 * members, join applications, managers and roles, and checking a tribe name. Each method is a POST
 * returning a Flowable of HttpResult. Apart from managingTribeList, which sends nothing and
 * returns the tribes as a list of lists, every method is form-encoded with its arguments in field
 * "p". The paged listings also send "n".
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe2.TribeActivityList;
import com.dorrivel.tribes_module.data.response.tribe2.TribeAnnouncementList;
import com.dorrivel.tribes_module.data.response.tribe2.TribeApplyList;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffInfoResponse;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeTopicList;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 管理商会API
 */

public interface ManagingTribeApi {

    /**
     * 可管理的商会列表
     */
    @POST("Tribe/managingtribeList")
    Flowable<HttpResult<List<List<TribeDetail2>>>> managingTribeList();

    /**
     * 商会基本信息
     */
    @FormUrlEncoded
    @POST("Tribe/managingtribes")
    Flowable<HttpResult<TribeInfoResponse>> managingTribes(@Field("p") String params);

    /**
     * 活动管理
     */
    @FormUrlEncoded
    @POST("Tribe/Activity_management")
    Flowable<HttpResult<TribeActivityList>> activityManagement(@Field("p") String params, @Field("n") String n);

    /**
     * Posts to Tribe/Delete_Topic, which is a different endpoint from TribeApi.deleteTopic
     * (Tribe/del_topic) and from CorporationApi's Delete_Topic.
     */
    @FormUrlEncoded
    @POST("Tribe/Delete_Topic")
    Flowable<HttpResult<String>> deleteTopic(@Field("p") String params);

    /**
     * 公告管理
     */
    @FormUrlEncoded
    @POST("Tribe/announcements")
    Flowable<HttpResult<TribeAnnouncementList>> announcements(@Field("p") String params, @Field("n") String n);

    /**
     * Returns the tribe's member information as a TribeStaffInfoResponse for the tribe described
     * in "p".
     */
    @FormUrlEncoded
    @POST("Tribe/Family_member")
    Flowable<HttpResult<TribeStaffInfoResponse>> familyMember(@Field("p") String params);

    /**
     * Paged topic listing: "p" carries the query and "n" is sent as a separate form field
     * alongside it.
     */
    @FormUrlEncoded
    @POST("Tribe/topic_list")
    Flowable<HttpResult<TribeTopicList>> topicListPage(@Field("p") String params, @Field("n") String n);

    /**
     * 公司 - 职员 - 审核职员
     */
    @FormUrlEncoded
    @POST("Tribe/staff_audit")
    Flowable<HttpResult<String>> staffAudit(@Field("p") String params);

    /**
     * 职员申请列表
     */
    @FormUrlEncoded
    @POST("Tribe/apply_list")
    Flowable<HttpResult<TribeApplyList>> applyList(@Field("p") String params, @Field("n") String n);

    /**
     * 更改加入申请
     */
    @FormUrlEncoded
    @POST("Tribe/update_staff_join")
    Flowable<HttpResult<String>> updateStaffJoin(@Field("p") String params);

    /**
     * Paged manager listing wrapped in ListData of TribeStaffItem, with paging sent in "n".
     */
    @FormUrlEncoded
    @POST("Tribe/manager_list")
    Flowable<HttpResult<ListData<TribeStaffItem>>> managerList(@Field("p") String params, @Field("n") String n);

    /**
     * 公司 - 职员 - 更改角色
     */
    @FormUrlEncoded
    @POST("Tribe/set_member_role")
    Flowable<HttpResult<String>> setMemberRole(@Field("p") String params);

    /**
     * Checks a tribe name with the "p" parameters and parses the reply as TribeInfoResponse, the
     * same type managingTribes returns.
     */
    @FormUrlEncoded
    @POST("Tribe/check_tribe_name")
    Flowable<HttpResult<TribeInfoResponse>> checkTribeName(@Field("p") String params);


}
