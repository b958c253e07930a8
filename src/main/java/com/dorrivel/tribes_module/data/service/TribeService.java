/*
 * Declares the family (tribe) endpoints as a Retrofit interface whose requests run when the
 * returned Flowable is subscribed. Methods send their input in one of three ways. getTribeHome
 * sends no body at all. Many calls send a form-encoded body with the string field p, plus n for
 * paged lists. Uploads, edits, creation and updates pass a caller-built okhttp3 RequestBody
 * through unchanged. Tribe/Home is declared twice: without arguments its reply is parsed as
 * TribeHomeData, and with a p field as JoinTribeHome. Replies are deserialized into HttpResult of
 * the declared type, except signUpTribe, which returns the raw ResponseBody and leaves parsing to
 * its caller.
 */
package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;
import com.dorrivel.tribes_module.data.response.release.CheckStatus;
import com.dorrivel.tribes_module.data.response.tribe.Activities;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.tribes_module.data.response.tribe.JoinTribeHome;
import com.dorrivel.tribes_module.data.response.tribe.Message;
import com.dorrivel.tribes_module.data.response.tribe.RankingListData;
import com.dorrivel.tribes_module.data.response.tribe.SimpleURL;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetail;
import com.dorrivel.tribes_module.data.response.tribe.TribeHomeData;
import com.dorrivel.tribes_module.data.response.tribe.TribeShopGoods;
import com.dorrivel.tribes_module.data.response.tribe.TribesFamilyList;
import com.dorrivel.tribes_module.data.response.tribe.WxShareInfo;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description: 家族服务接口。
 */
public interface TribeService {

    /**
     * 获取家族主页。
     *
     * @return TribeHomeData
     */
    @POST("Tribe/Home")
    Flowable<HttpResult<TribeHomeData>> getTribeHome();

    /**
     * 删除相册。
     */
    @FormUrlEncoded
    @POST("Tribe/del_album")
    Flowable<HttpResult<String>> deleteAlbum(@Field("p") String param);

    /**
     * 获取家族排行榜。
     *
     * @see RankingListData
     */
    @FormUrlEncoded
    @POST("Tribe/ranking_list")
    Flowable<HttpResult<ListDataRankingList<RankingListData>>> getRankingList(@Field("p") String param, @Field("n") String p);

    /**
     * Not form-encoded: the RequestBody goes out exactly as the caller built it, with its own
     * content type, so the caller decides the encoding; only an HttpResult<String> status comes
     * back.
     */
    @POST("Tribe/edit_album")
    Flowable<HttpResult<String>> editAlbum(@Body RequestBody body);

    /**
     * Fetches one album as a single AlbumItemInfo, the same model used for each entry of the paged
     * album lists, so detail and list rows share one set of fields.
     */
    @FormUrlEncoded
    @POST("Tribe/album_detail")
    Flowable<HttpResult<AlbumItemInfo>> getAlbumDetail(@Field("p") String param);

    @FormUrlEncoded
    @POST("Tribe/album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getAlbumInfo(@Field("p") String param, @Field("n") String p);

    /**
     * 上传相册。
     *
     * @return String
     */
    @POST("Tribe/upload_album")
    Flowable<HttpResult<String>> uploadAlbum(@Body RequestBody body);


    /**
     * Staff-album counterpart of deleteAlbum, on its own path but with the same single p field and
     * HttpResult<String> reply.
     */
    @FormUrlEncoded
    @POST("Tribe/del_staff_album")
    Flowable<HttpResult<String>> deleteStaffAlbum(@Field("p") String param);

    /**
     * Differs from getAlbumInfo only in its path: it takes the same p and n fields and is parsed
     * into the same AlbumListData<AlbumItemInfo>, so code written against one result type accepts
     * the other.
     */
    @FormUrlEncoded
    @POST("Tribe/staff_album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getStaffAlbumInfo(@Field("p") String param, @Field("n") String p);


    /**
     * Staff counterpart of editAlbum: the caller-built RequestBody is sent without form encoding
     * or conversion, and only a string status comes back in HttpResult.
     */
    @POST("Tribe/edit_staff_album")
    Flowable<HttpResult<String>> editStaffAlbum(@Body RequestBody body);

    /**
     * 获取家族详情。
     * @see TribeDetail
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_detail")
    Flowable<HttpResult<TribeDetail>> getTribeDetail(@Field("p") String param);

    /**
     * 获取家族商品列表请求。
     * @see TribeShopGoods
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_product")
    Flowable<HttpResult<ListData<TribeShopGoods>>> getTribeProducts(@Field("p") String param, @Field("n") String p);

    /**
     * 上传员工相册
     */
    @POST("Tribe/staff_album_upload")
    Flowable<HttpResult<String>> uploadStaffAlbum(@Body RequestBody requestFile);

    /**
     * 获取话题列表。
     * @see com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo
     */
    @FormUrlEncoded
    @POST("Commerce/topic_list")
    Flowable<HttpResult<ListData<TopicDetailsInfo>>> getCommerceTopicList(@Field("n") String p);

    /**
     * 获取家族消息。
     * @see Message
     */
    @FormUrlEncoded
    @POST("Tribe/getTribeMessage")
    Flowable<HttpResult<ListData<Message>>> getTribeMessages(@Field("p") String param, @Field("n") String p);

    /**
     * 更新家族背景。
     */
    @POST("Tribe/Update_Background")
    Flowable<HttpResult<String>> updateBackground(@Body RequestBody requestFile);

    /**
     * 退出家族。
     */
    @FormUrlEncoded
    @POST("Tribe/quit_tribe")
    Flowable<HttpResult<String>> quitTribe(@Field("p") String param);

    /**
     * 修改家族信息。
     */
    @POST("Tribe/update")
    Flowable<HttpResult<String>> updateTribe(@Body RequestBody requestFile);

    /**
     * 家族排序。
     * @see TribeInfo
     */
    @FormUrlEncoded
    @POST("Tribe/sort_tribe")
    Flowable<HttpResult<List<TribeInfo>>> sortTribes(@Field("p") String param);

    /**
     * 创建家族。
     */
    @POST("Tribe/create")
    Flowable<HttpResult<String>> createTribe(@Body RequestBody requestFile);

    /**
     * 检查用户是否在家族中。
     *
     * @see com.dorrivel.tribes_module.data.response.release.CheckStatus
     */
    @FormUrlEncoded
    @POST("Tribe/check_join_tribe")
    Flowable<HttpResult<CheckStatus>> checkJoinTribe(@Field("p") String param);


    /**
     * 获取已加入家族主页。
     *
     * @see JoinTribeHome
     */
    @FormUrlEncoded
    @POST("Tribe/Home")
    Flowable<HttpResult<JoinTribeHome>> getJoinTribeHome(@Field("p") String param);


    /**
     * 获取活动列表数据。
     * @see Activities
     */
    @FormUrlEncoded
    @POST("Tribe/Activity_list")
    Flowable<HttpResult<ListData<Activities>>> getActivityList(@Field("n") String page);

    /**
     * 获取公告列表数据。
     * @see Announcement
     */
    @FormUrlEncoded
    @POST("Tribe/Announcement_list")
    Flowable<HttpResult<List<Announcement>>> getAnnouncementList(@Field("p") String param);

    /**
     * 报名检测。
     */
    @FormUrlEncoded
    @POST("Tribe/check_activity")
    Flowable<HttpResult<SimpleURL>> checkActivity(@Field("p") String param);

    /**
     * 搜索成员。
     * @see TribesFamilyList
     */
    @FormUrlEncoded
    @POST("Tribe/search_member")
    Flowable<HttpResult<List<TribesFamilyList>>> searchMembers(@Field("p") String param);

    /**
     * 报名。
     */
    @FormUrlEncoded
    @POST("Tribe/signup_tribe")
    Flowable<ResponseBody> signUpTribe(@Field("p") String param);


    /**
     * 申请查看。
     */
    @FormUrlEncoded
    @POST("Tribe/apply_view")
    Flowable<HttpResult<String>> getApplyView(@Field("p") String param);

    /**
     * 邀请成员进入家族。
     */
    @FormUrlEncoded
    @POST("Tribe/invite")
    Flowable<HttpResult<String>> inviteMember(@Field("p") String param);

    /**
     * Returns the same List<TribesFamilyList> type that searchMembers returns, so search results
     * and the member listing reach callers in one model; no n field is sent, so this call takes no
     * page parameter.
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_memberList")
    Flowable<HttpResult<List<TribesFamilyList>>> getTribeMembers(@Field("p") String param);

    /**
     * 家族微信分享。
     * @see WxShareInfo
     */
    @FormUrlEncoded
    @POST("Tribe/wx_share")
    Flowable<HttpResult<WxShareInfo>> getWxShareInfo(@Field("p") String param);
}
