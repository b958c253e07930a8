/*
 * Static helpers that each run one corporation-style tribe request from CorporationStyleService
 * through RxRetrofitManager. Every method follows the same chain: create a manager from the
 * fragment's context, give it the service call and the fragment, then pass the caller's
 * RxRequestResults to subscribe. Nothing is returned, so results reach the caller only through
 * that callback. The methods differ in which service call they make, whether they use
 * setFlowableWithLoading or setFlowableNoLoading, and whether retry is switched off.
 */
package com.dorrivel.tribes_module.data.service.port;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseMessageListInfo;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseShowItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseUpvote;

import okhttp3.RequestBody;

/**
 * @typeName 企业风格部落相关网络接口封装
 */
public class CorporationStylePort {

    /**
     * 获取企业风格展示的 列表
     * @param fragment Fragment
     * @param tribeId 部落id
     * @param page 页码
     * @param rxRequestResults
     */
    public static void listShowItems(Fragment fragment, String tribeId, String page, RxRequestResults<ListData<EnterpriseShowItemInfo>> rxRequestResults) {
        // tribeId and page go to getEnterpriseTopicList unchanged, as strings, so a caller asking
        // for the second page passes "2", e.g. String.valueOf(2). Fragment.getContext() returns
        // null when the fragment is not attached, so call this only while it is attached.
        RxRetrofitManager.<ListData<EnterpriseShowItemInfo>>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().getEnterpriseTopicList(tribeId, page), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 企业风格点赞
     * @param fragment Fragment
     * @param topicId 主题Id
     * @param rxRequestResults
     */
    public static void getUpvote(Fragment fragment, String topicId, RxRequestResults<EnterpriseUpvote> rxRequestResults) {
        // Sends only topicId to addUpvote, using the NoLoading variant, as loadUserTopic,
        // loadUnreadCount and loadStatus also do.
        RxRetrofitManager.<EnterpriseUpvote>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCorporationStyleService().addUpvote(topicId), fragment)
                .subscribe(rxRequestResults);
    }



    /**
     * 企业风格创建主题评论
     * @param fragment Fragment
     * @param requestBody
     * @param rxRequestResults
     */
    public static void createEnterprise(Fragment fragment, RequestBody requestBody, RxRequestResults<Id> rxRequestResults) {
        // The caller's RequestBody goes to createTopic exactly as built, and this method adds no
        // fields. This method and removeEnterprise are the only calls in this class that pass
        // false to setRetryEnabled; the others leave the manager's retry setting untouched.
        RxRetrofitManager.<Id>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().createTopic(requestBody), fragment)
                .setRetryEnabled(false)
                .subscribe(rxRequestResults);
    }
    /**
     * 企业风格商户评论
     * @param fragment Fragment
     * @param commentId 评论id
     * @param rxRequestResults
     */
    public static void removeEnterprise(Fragment fragment, String commentId, RxRequestResults<Id> rxRequestResults) {
        // Calls the service's addComment with commentId as its only argument and expects an Id
        // back; retry is switched off here, as in createEnterprise.
        RxRetrofitManager.<Id>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().addComment(commentId), fragment)
                .setRetryEnabled(false)
                .subscribe(rxRequestResults);
    }

    /**
     * 企业风格客户删除文字主题
     * @param fragment Fragment
     * @param topicId 主题 Id
     * @param rxRequestResults
     */
    public static void loadEnterpriseText(Fragment fragment, String topicId, RxRequestResults<String> rxRequestResults) {
        // Passes topicId to deleteEnterpriseTopic; the result type is a plain String, so the
        // caller gets no parsed object back.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().deleteEnterpriseTopic(topicId), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 官方客户主页列表
     * @param fragment
     * @param rxRequestResults
     */
    public static void loadUserTopic(Fragment fragment, String tribeId, RxRequestResults<EnterpriseUserTopic> rxRequestResults) {
        // Sends the tribeId to getUserTopics with the NoLoading variant; the result comes back as
        // one EnterpriseUserTopic rather than as a ListData page.
        RxRetrofitManager.<EnterpriseUserTopic>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCorporationStyleService().getUserTopics(tribeId), fragment)
                .subscribe(rxRequestResults);
    }
    /**
     * 官方客户获取通知数量
     * @param fragment
     * @param rxRequestResults
     */
    public static void loadUnreadCount(Fragment fragment, RxRequestResults<EnterpriseNotReadNum> rxRequestResults) {
        // getNotReadNum is called with no arguments, so this request carries no tribe or user id.
        RxRetrofitManager.<EnterpriseNotReadNum>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCorporationStyleService().getNotReadNum(), fragment)
                .subscribe(rxRequestResults);
    }
    /**
     * 消息通知列表
     * @param fragment
     * @param rxRequestResults
     */
    public static void loadMessageList(Fragment fragment, RxRequestResults<EnterpriseMessageListInfo> rxRequestResults) {
        // getMyMessages takes no arguments, so unlike listShowItems this call sends no page
        // number; it uses the loading variant.
        RxRetrofitManager.<EnterpriseMessageListInfo>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().getMyMessages(), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 删除企业风格状态
     * @param fragment
     * @param requestBody
     * @param rxRequestResults
     */
    public static void updateEnterprise(Fragment fragment, RequestBody requestBody, RxRequestResults<String> rxRequestResults) {
        // Forwards the caller's RequestBody unchanged to the service's updateAvatar call and
        // expects a String result; the caller alone decides what the body contains.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().updateAvatar(requestBody), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 企业风格 主题图片详情
     * @param fragment
     * @param rxRequestResults
     */
    public static void loadDetail(Fragment fragment, String topicId, RxRequestResults<EnterpriseDetailInfo> rxRequestResults) {
        // Passes topicId to getEnterpriseTopicDetail; the detail arrives through the callback as
        // one EnterpriseDetailInfo.
        RxRetrofitManager.<EnterpriseDetailInfo>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCorporationStyleService().getEnterpriseTopicDetail(topicId), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 官方客户删除评论
     * @param fragment
     * @param commentId
     * @param rxRequestResults
     */
    public static void loadStatus(Fragment fragment, String commentId, RxRequestResults<String> rxRequestResults) {
        // Sends commentId to deleteEnterpriseComment with the NoLoading variant, leaving retry at
        // the manager's setting.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCorporationStyleService().deleteEnterpriseComment(commentId), fragment)
                .subscribe(rxRequestResults);
    }


}
