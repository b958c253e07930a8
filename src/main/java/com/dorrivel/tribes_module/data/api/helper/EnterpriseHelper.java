/*
 * Wraps CorporationApi calls for album, message and tribe screens in HttpRequestBuilderImpl
 * requests bound to a fragment's lifecycle, and hands each result to the caller's
 * BaseResultCallback. Each method builds one request from fragment.getContext(), picks the Loading
 * or Silent flowable setter and runs execute at once. The CorporationApi method called often has a
 * different name from the helper, so follow the call itself when changing an endpoint.
 */
package com.dorrivel.tribes_module.data.api.helper;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.data.response.tribe.TypeInfo;

import okhttp3.RequestBody;

public class EnterpriseHelper {

    /**
     * 获取专辑列表
     */
    public static void loadAlbumList(Fragment fragment, String p, String n, BaseResultCallback<ListData<TribePost>> callback) {

        // Fragment.getContext() returns null when the fragment is not attached, so call these
        // helpers while it is attached. This one calls topicList(p, n) through the Loading setter,
        // and the payload is ListData<TribePost>.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().topicList(p, n), fragment)
                .execute(callback);
    }

    /**
     * 获取专辑详情
     */
    public static void loadAlbumDetail(Fragment fragment, String p, BaseResultCallback<TypeInfo> callback) {

        // Calls addUpvote(p) through the Silent setter, and the callback receives TypeInfo.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getEnterpriseApi().addUpvote(p), fragment)
                .execute(callback);
    }

    /**
     * 保存专辑
     */
    public static void saveAlbum(Fragment fragment, RequestBody body, BaseResultCallback<Id> callback) {
        // saveAlbum and deleteAlbum are the only methods here that call setRetry(false). This one
        // sends the caller's body through createTopic.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().createTopic(body), fragment)
                .setRetry(false)
                .execute(callback);
    }

    /**
     * 删除专辑
     */
    public static void deleteAlbum(Fragment fragment, String p, BaseResultCallback<Id> callback) {
        // Calls addComment(p), and the callback is typed Id, as in saveAlbum.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().addComment(p), fragment)
                .setRetry(false)
                .execute(callback);
    }


    /**
     * 删除专辑
     */
    public static void removeStaffAlbum(Fragment fragment, String p, BaseResultCallback<String> callback) {
        // Calls deleteTopic(p) and, unlike deleteAlbum, does not call setRetry.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().deleteTopic(p), fragment)
                .execute(callback);
    }


    /**
     * 获取自己的专辑
     */
    public static void loadUserTopic(Fragment fragment, String p, BaseResultCallback<EnterpriseUserTopic> callback) {
        // Calls userTopic(p) through the Silent setter.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getEnterpriseApi().userTopic(p), fragment)
                .execute(callback);
    }


    /**
     * 获取通知未读消息数
     */
    public static void loadNotReadCount(Fragment fragment, BaseResultCallback<EnterpriseNotReadNum> callback) {
        // Takes no "p"; calls notReadNum() silently, as does loadTribeHome with myMessage()
        // through the Loading setter.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getEnterpriseApi().notReadNum(), fragment)
                .execute(callback);
    }


    /**
     * 获取消息列表
     */
    public static void loadTribeHome(Fragment fragment, BaseResultCallback<MessageListResponse> callback) {
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().myMessage(), fragment)
                .execute(callback);
    }


    /**
     * 保存专辑
     */
    public static void uploadAlbum(Fragment fragment, RequestBody body, BaseResultCallback<String> callback) {
        // Sends the caller's body through updateAvatar with a String payload.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().updateAvatar(body), fragment)
                .execute(callback);
    }

    /**
     * 获取专辑详情
     */
    public static void loadEnterpriseDetail(Fragment fragment, String p, BaseResultCallback<EnterpriseDetailInfo> callback) {
        // Calls topicDetail(p) through the Loading setter, and the payload is
        // EnterpriseDetailInfo.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getEnterpriseApi().topicDetail(p), fragment)
                .execute(callback);

    }

    /**
     * 退出企业
     */
    public static void quitTribe(Fragment fragment,String p,BaseResultCallback<String> callback){
        // Calls deleteComment(p) through the Silent setter.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getEnterpriseApi().deleteComment(p),fragment)
                .execute(callback);
    }
}
