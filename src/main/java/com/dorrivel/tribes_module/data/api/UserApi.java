/*
 * Declares Retrofit POST endpoints for a user's brief, avatar, comments, upvotes, identity and
 * related lookups, plus several calls under Tribe/ paths that UserSettingsHelper wraps. Nearly
 * every method sends one form field "p" and yields a Flowable of HttpResult. uploadAvatar is the
 * one multipart call: its part name "file\"; filename=\"image.jpg" closes the quoted name Retrofit
 * writes into Content-Disposition and appends a filename, so the server sees every avatar as
 * image.jpg.
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.tribes_module.data.response.tribe.ShortUrl;
import com.dorrivel.tribes_module.data.response.tribe.UserProfile;
import com.dorrivel.tribes_module.data.response.tribe.StaffDetail;
import com.dorrivel.tribes_module.data.response.tribe.StaffStatus;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi {
    /**
     * Returns UserProfile from a User/ path, while getStaffBrief returns StaffDetail from
     * Tribe/staff_brief.
     */
    @FormUrlEncoded
    @POST("User/user_brief")
    Flowable<HttpResult<UserProfile>> getUserBrief(@Field("p") String p);

    /**
     * 修改头像
     */
    @Multipart
    @POST("User/update_avatar")
    Flowable<HttpResult<String>> uploadAvatar(@Part("p") RequestBody p, @Part("file\"; filename=\"image.jpg") RequestBody file);

    /**
     * 获取企业美圈资料
     */
    @FormUrlEncoded
    @POST("Tribe/staff_brief")
    Flowable<HttpResult<StaffDetail>> getStaffBrief(@Field("p") String p);

    /**
     * 获取用户评价列表
     */
    @FormUrlEncoded
    @POST("User/user_comment")
    Flowable<HttpResult<ListData<Comment>>> getUserComments(@Field("p") String p);

    /**
     * Sends "p" and gets only a String payload back; getUserComments reads comments as
     * ListData<Comment>.
     */
    @FormUrlEncoded
    @POST("User/comment_user")
    Flowable<HttpResult<String>> commentUser(@Field("p") String p);

    /**
     * Asks whether the user may comment on the member in "p" before the comment screen opens.
     * No interface declared it; the path follows the method name and User/comment_user.
     */
    @FormUrlEncoded
    @POST("User/check_comment")
    Flowable<HttpResult<String>> checkComment(@Field("p") String p);

    /**
     * The identity, merit and real-name lookups all take "p" and return a String payload, so the
     * caller parses any structure inside it.
     */
    @FormUrlEncoded
    @POST("User/user_identity")
    Flowable<HttpResult<String>> getUserIdentity(@Field("p") String p);

    /**
     * 修改简介
     */
    @FormUrlEncoded
    @POST("User/update_brief")
    Flowable<HttpResult<String>> updateBrief(@Field("p") String p);

    @FormUrlEncoded
    @POST("User/user_merit")
    Flowable<HttpResult<String>> getUserMerit(@Field("p") String p);

    @FormUrlEncoded
    @POST("User/user_real_name")
    Flowable<HttpResult<String>> getUserRealName(@Field("p") String p);

    /**
     * Like the other single-field calls, the whole request is the one "p" form field.
     */
    @FormUrlEncoded
    @POST("User/upvote_user")
    Flowable<HttpResult<String>> upvoteUser(@Field("p") String p);

    /**
     * 公开手机号
     */
    @FormUrlEncoded
    @POST("Tribe/updateShowMobile")
    Flowable<HttpResult<String>> updateShowMobile(@Field("p") String p);

    /**
     * 生成邀请链接
     */
    @FormUrlEncoded
    @POST("Tribe/Create_Invite_Code")
    Flowable<HttpResult<ShortUrl>> createInviteCode(@Field("p") String p);

    /**
     * 检测二维码是否有效
     */
    @FormUrlEncoded
    @POST("Tribe/Sweep_Invite_Code")
    Flowable<HttpResult<StaffStatus>> sweepInviteCode(@Field("p") String p);
}
