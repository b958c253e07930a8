package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Notification;
import com.dorrivel.yhw.data.model.response.message.MessageList;
import com.dorrivel.yhw.data.model.response.message.MessagePullStatus;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description 消息
 */

public interface MessageService {

    /** 消息分组列表**/
    @POST("message/lists")
    Flowable<HttpResult<MessageList>> getMessageList();

    /** 消息分组下的列表**/
    @FormUrlEncoded
    @POST("message/get_SectionLists")
    Flowable<HttpResult<ListData<Notification>>> getMessageSectionList(
            @Field("p") String p,@Field("n") String n);

    /** 拉取消息**/
    @POST("message/pull_Message")
    Flowable<HttpResult<MessagePullStatus>> getMessagePull();


}
