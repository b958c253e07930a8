/*
 * Retrofit interface for publishing in a tribe: host and owner checks, announcement and activity
 * details, saving notices, activities and topics, and uploading images from the editor.
 * checkIsHost sends nothing. The save methods post a RequestBody the caller builds, and the
 * detail, owner and role-list lookups are form-encoded with "p". editorUploads is multipart: its
 * part name ends the quoted name early, so the Content-Disposition header carries name "file" and
 * filename "image.jpg".
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.message.TribeStatus;
import com.dorrivel.tribes_module.data.response.release.ActivityInfoResponse;
import com.dorrivel.tribes_module.data.response.release.NoticeResponse;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.data.response.release.StatusResponse;
import com.dorrivel.tribes_module.data.upload.UploadedFile;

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
 * Every method is a POST returning a Flowable of HttpResult.
 */
public interface TribePublishApi {
    /**
     * 验证是否为主办方
     */
    @POST("Commerce/check_is_host")
    Flowable<HttpResult<StatusResponse>> checkIsHost();

    /**
     * 填充公告 信息
     */
    @FormUrlEncoded
    @POST("Tribe/announcement_detaile")
    Flowable<HttpResult<NoticeResponse>> announcementDetail(@Field("p") String params);

    /**
     * 编辑器上传的图片
     *
     * @param params 图片
     */
    @Multipart
    @POST("Tribe/editor_uploads")
    Flowable<HttpResult<UploadedFile>> editorUploads(@Part("file\"; filename=\"image.jpg") RequestBody params);

    /**
     * 获取活动信息
     */
    @FormUrlEncoded
    @POST("Tribe/activity_detaile")
    Flowable<HttpResult<ActivityInfoResponse>> activityDetail(@Field("p") String params);

    /**
     * 公告发布 编辑
     */
    @POST("Tribe/save_notice")
    Flowable<HttpResult<String>> saveNotice(@Body RequestBody params);

    /**
     * 验证是否为商会创建者
     */
    @FormUrlEncoded
    @POST("Tribe/check_tribe_owner")
    Flowable<HttpResult<TribeStatus>> checkTribeOwner(@Field("p") String params);

    /**
     * 发布活动
     */
    @POST("Tribe/save_activity")
    Flowable<HttpResult<String>> saveActivity(@Body RequestBody params);

    /**
     * 获取公告，活动可以发布的角色列表
     */
    @FormUrlEncoded
    @POST("Commerce/announcement_send_list")
    Flowable<HttpResult<List<RoleMembers>>> announcementSendList(@Field("p") String params);

    /**
     * 保存话题
     */
    @POST("Tribe/save_topic")
    Flowable<HttpResult<String>> saveTopic(@Body RequestBody params);
}
