package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.tribes_module.data.response.tribe.ShortUrl;
import com.dorrivel.tribes_module.data.response.tribe.UserProfile;
import com.dorrivel.tribes_module.data.response.tribe.StaffDetail;
import com.dorrivel.tribes_module.data.response.tribe.StaffStatus;

import io.reactivex.j;

import okhttp3.af;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit interface that mixes User/ and Tribe/ paths, all POST. In uploadAvatar the part name
 * carries '"; filename="image.jpg' so that the Content-Disposition header gets a filename. Every
 * upload is therefore named image.jpg, whatever its content.
 */
public interface UserApi {
    @FormUrlEncoded
    @POST("User/user_brief")
    j<HttpResult<UserProfile>> getUserBrief(@Field("p") String p);

    /**
     * 修改头像
     */
    @Multipart
    @POST("User/update_avatar")
    j<HttpResult<String>> uploadAvatar(@Part("p") af p, @Part("file\"; filename=\"image.jpg") af file);

    /**
     * 获取企业美圈资料
     */
    @FormUrlEncoded
    @POST("Tribe/staff_brief")
    j<HttpResult<StaffDetail>> getStaffBrief(@Field("p") String p);

    /**
     * 获取用户评价列表
     */
    @FormUrlEncoded
    @POST("User/user_comment")
    j<HttpResult<ListData<Comment>>> getUserComments(@Field("p") String p);

    /**
     * The only field is "p", and the reply is read as a plain String.
     */
    @FormUrlEncoded
    @POST("User/comment_user")
    j<HttpResult<String>> commentUser(@Field("p") String p);

    /**
     * Despite the get prefix, this POSTs "p" and returns only a String.
     */
    @FormUrlEncoded
    @POST("User/user_identity")
    j<HttpResult<String>> getUserIdentity(@Field("p") String p);

    /**
     * 修改简介
     */
    @FormUrlEncoded
    @POST("User/update_brief")
    j<HttpResult<String>> updateBrief(@Field("p") String p);

    /**
     * Same shape as getUserIdentity: "p" in, String out.
     */
    @FormUrlEncoded
    @POST("User/user_merit")
    j<HttpResult<String>> getUserMerit(@Field("p") String p);

    @FormUrlEncoded
    @POST("User/user_real_name")
    j<HttpResult<String>> getUserRealName(@Field("p") String p);

    /**
     * Sends only "p". Any reply data comes back as a String.
     */
    @FormUrlEncoded
    @POST("User/upvote_user")
    j<HttpResult<String>> upvoteUser(@Field("p") String p);

    /**
     * 公开手机号
     */
    @FormUrlEncoded
    @POST("Tribe/updateShowMobile")
    j<HttpResult<String>> updateShowMobile(@Field("p") String p);

    /**
     * 生成邀请链接
     */
    @FormUrlEncoded
    @POST("Tribe/Create_Invite_Code")
    j<HttpResult<ShortUrl>> createInviteCode(@Field("p") String p);

    /**
     * 检测二维码是否有效
     */
    @FormUrlEncoded
    @POST("Tribe/Sweep_Invite_Code")
    j<HttpResult<StaffStatus>> sweepInviteCode(@Field("p") String p);
}
