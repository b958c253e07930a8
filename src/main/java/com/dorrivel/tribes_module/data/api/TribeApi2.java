/*
 * Declares the Retrofit POST endpoints for the tribe home, albums, staff albums, rankings,
 * products, members, messages and tribe create, update and quit calls. Each reply arrives as an
 * RxJava Flowable. Most methods send form fields named "p" and sometimes "n". Create, update,
 * background and album upload or edit calls instead send a caller-built RequestBody as the whole
 * body. ApiLocator.getTribeApi supplies the implementation, and helpers such as TopicHelper pass
 * the returned Flowable to HttpRequestBuilderImpl.
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.release.StatusResponse;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetail;
import com.dorrivel.tribes_module.data.response.tribe.Activity2;
import com.dorrivel.tribes_module.data.response.tribe.ShareInfo;
import com.dorrivel.tribes_module.data.response.tribe.Notification;
import com.dorrivel.tribes_module.data.response.tribe.MemberSummary;
import com.dorrivel.tribes_module.data.response.tribe.UrlResponse;
import com.dorrivel.tribes_module.data.response.tribe.TribeHome;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetailResponse;
import com.dorrivel.tribes_module.data.response.tribe.GoodsItem;
import com.dorrivel.tribes_module.data.response.tribe.MemberList;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths are relative, so each resolves against the base URL of the Retrofit instance that
 * RetrofitManager.createTribeService builds. The Flowable is cold: no request goes out until
 * something subscribes, and each new subscription sends the request again.
 */
public interface TribeApi2 {
    /**
     * Sends no fields. getTribeHomeInfo posts to the same "Tribe/Home" path with field "p" and
     * parses the reply as TribeDetailResponse, so changing this path affects both methods.
     */
    @POST("Tribe/Home")
    Flowable<HttpResult<TribeHome>> getTribeHome();

    @FormUrlEncoded
    @POST("Tribe/del_album")
    Flowable<HttpResult<String>> deleteAlbum(@Field("p") String p);

    /**
     * The payload is ListDataRankingList of MemberSummary, not the plain ListData that
     * getTribeProduct and getTribeMessages use.
     */
    @FormUrlEncoded
    @POST("Tribe/ranking_list")
    Flowable<HttpResult<ListDataRankingList<MemberSummary>>> getRankingList(@Field("p") String p, @Field("n") String n);

    @POST("Tribe/edit_album")
    Flowable<HttpResult<String>> editAlbum(@Body RequestBody body);

    /**
     * Returns a single AlbumItemInfo, while getAlbumInfo wraps the same type in AlbumListData.
     */
    @FormUrlEncoded
    @POST("Tribe/album_detail")
    Flowable<HttpResult<AlbumItemInfo>> getAlbumDetail(@Field("p") String p);

    /**
     * Has the same field pair and payload type as getStaffAlbumInfo; only the path differs, so
     * both replies must fit AlbumListData<AlbumItemInfo>.
     */
    @FormUrlEncoded
    @POST("Tribe/album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getAlbumInfo(@Field("p") String p, @Field("n") String n);

    @POST("Tribe/upload_album")
    Flowable<HttpResult<String>> uploadAlbum(@Body RequestBody body);


    /**
     * The staff counterpart of deleteAlbum, with the same "p"-only form and String payload.
     */
    @FormUrlEncoded
    @POST("Tribe/del_staff_album")
    Flowable<HttpResult<String>> deleteStaffAlbum(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/staff_album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getStaffAlbumInfo(@Field("p") String p, @Field("n") String n);

    @POST("Tribe/edit_staff_album")
    Flowable<HttpResult<String>> editStaffAlbum(@Body RequestBody body);


    /**
     * The payload is TribeDetail from response.tribe, not the TribeDetail2 from response.tribe2
     * that sortTribe returns.
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_detail")
    Flowable<HttpResult<TribeDetail>> getTribeDetail(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/tribe_product")
    Flowable<HttpResult<ListData<GoodsItem>>> getTribeProduct(@Field("p") String p, @Field("n") String n);

    /**
     * The path word order is staff_album_upload, unlike upload_album for the non-staff call.
     */
    @POST("Tribe/staff_album_upload")
    Flowable<HttpResult<String>> uploadStaffAlbum(@Body RequestBody body);

    /**
     * 获取话题列表
     */
    @FormUrlEncoded
    @POST("Commerce/topic_list")
    Flowable<HttpResult<ListData<TribeTopicItem>>> getTopicList(@Field("n") String n);


    /**
     * 列表获取消息
     */
    @FormUrlEncoded
    @POST("Tribe/getTribeMessage")
    Flowable<HttpResult<ListData<Notification>>> getTribeMessages(@Field("p") String p, @Field("n") String n);


    /**
     * 修改企业主页背景
     */
    @POST("Tribe/Update_Background")
    Flowable<HttpResult<String>> updateBackground(@Body RequestBody body);

    /**
     * 退出企业
     */
    @FormUrlEncoded
    @POST("Tribe/quit_tribe")
    Flowable<HttpResult<String>> quitTribe(@Field("p") String p);

    /**
     * 修改企业资料
     */
    @POST("Tribe/update")
    Flowable<HttpResult<String>> updateTribe(@Body RequestBody body);

    /**
     * 排序企业
     */
    @FormUrlEncoded
    @POST("Tribe/sort_tribe")
    Flowable<HttpResult<List<TribeDetail2>>> sortTribe(@Field("p") String p);

    /**
     * 创建企业
     */
    @POST("Tribe/create")
    Flowable<HttpResult<String>> createTribe(@Body RequestBody body);

    /**
     * 申请企业信息
     */
    @FormUrlEncoded
    @POST("Tribe/check_join_tribe")
    Flowable<HttpResult<StatusResponse>> checkJoinTribe(@Field("p") String p);

    /**
     * This is the same path as getTribeHome, but it sends "p" and expects TribeDetailResponse.
     */
    @FormUrlEncoded
    @POST("Tribe/Home")
    Flowable<HttpResult<TribeDetailResponse>> getTribeHomeInfo(@Field("p") String p);

    /**
     * Sends only "n" and no "p", like getTopicList.
     */
    @FormUrlEncoded
    @POST("Tribe/Activity_list")
    Flowable<HttpResult<ListData<Activity2>>> getActivityList(@Field("n") String n);

    /**
     * The payload is a bare List rather than ListData.
     */
    @FormUrlEncoded
    @POST("Tribe/Announcement_list")
    Flowable<HttpResult<List<Announcement>>> getAnnouncementList(@Field("p") String p);

    /**
     * This is the only method not wrapped in HttpResult. The caller gets the ResponseBody as returned and does
     * its own parsing.
     */
    @FormUrlEncoded
    @POST("Tribe/signup_tribe")
    Flowable<ResponseBody> signupTribe(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/apply_view")
    Flowable<HttpResult<String>> getApplyView(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/check_activity")
    Flowable<HttpResult<UrlResponse>> checkActivity(@Field("p") String p);

    /**
     * Shares the List<MemberList> payload type with searchMember, so a change to MemberList
     * affects both.
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_memberList")
    Flowable<HttpResult<List<MemberList>>> getTribeMemberList(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/search_member")
    Flowable<HttpResult<List<MemberList>>> searchMember(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/invite")
    Flowable<HttpResult<String>> inviteMember(@Field("p") String p);

    @FormUrlEncoded
    @POST("Tribe/wx_share")
    Flowable<HttpResult<ShareInfo>> shareToWeixin(@Field("p") String p);


}
