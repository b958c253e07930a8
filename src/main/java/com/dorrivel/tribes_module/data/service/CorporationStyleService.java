package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseMessageListInfo;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseShowItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseUpvote;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description: 企业风采 API
 */
public interface CorporationStyleService {
    /**
     * @return 获取未读数
     */
    @POST("Corporation_style/NotReadNum")
    Flowable<HttpResult<EnterpriseNotReadNum>> getNotReadNum();

    /**
     * 话题点赞
     *
     * @param param Param
     * @return EnterpriseUpvote
     */
    @FormUrlEncoded
    @POST("Corporation_style/Add_Upvote")
    Flowable<HttpResult<EnterpriseUpvote>> addUpvote(@Field("p") String param);

    /**
     * @param param 参数
     * @param p     页号
     * @return 获取话题列表
     * @see com.dorrivel.tribes_module.data.response.tribe.EnterpriseShowItemInfo
     */
    @FormUrlEncoded
    @POST("Corporation_style/Topic_List")
    Flowable<HttpResult<ListData<EnterpriseShowItemInfo>>> getEnterpriseTopicList(@Field("p") String param, @Field("n") String p);

    /**
     * @return 创建话题
     * @see Id
     */
    @POST("Corporation_style/Create_Topic")
    Flowable<HttpResult<Id>> createTopic(@Body RequestBody requestBody);

    /**
     * @return 获取我的消息列表
     * @see com.dorrivel.tribes_module.data.response.tribe.EnterpriseMessageListInfo
     */
    @POST("Corporation_style/My_Message")
    Flowable<HttpResult<EnterpriseMessageListInfo>> getMyMessages();

    /**
     * Add_Comment
     */
    @FormUrlEncoded
    @POST("Corporation_style/Add_Comment")
    Flowable<HttpResult<Id>> addComment(@Field("p") String param);

    /**
     * Update_Avatar
     */
    @POST("User/update_avatar")
    Flowable<HttpResult<String>> updateAvatar(@Body RequestBody requestBody);

    /**
     * 删除话题
     *
     * @param param Param
     * @return Flowable result
     */
    @FormUrlEncoded
    @POST("Corporation_style/Delete_Topic")
    Flowable<HttpResult<String>> deleteEnterpriseTopic(@Field("p") String param);

    /**
     * 用户主页话题列表
     *
     * @param param 参数
     */
    @FormUrlEncoded
    @POST("Corporation_style/User_Topic")
    Flowable<HttpResult<EnterpriseUserTopic>> getUserTopics(@Field("p") String param);

    /**
     * 话题详情
     *
     * @param param Param
     * @return 话题详情
     * @see com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo
     */
    @FormUrlEncoded
    @POST("Corporation_style/TopicDetail")
    Flowable<HttpResult<EnterpriseDetailInfo>> getEnterpriseTopicDetail(@Field("p") String param);

    /**
     * 删除评论
     *
     * @param param Param
     * @return 删除评论结果
     */
    @FormUrlEncoded
    @POST("Corporation_style/DeleteComment")
    Flowable<HttpResult<String>> deleteEnterpriseComment(@Field("p") String param);


}
