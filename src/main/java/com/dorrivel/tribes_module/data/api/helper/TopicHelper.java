/*
 * Routes album submission, album editing and topic-list loading through TribeApi2, each as a
 * loading request bound to the fragment's lifecycle.
 */
package com.dorrivel.tribes_module.data.api.helper;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;

import okhttp3.RequestBody;

public class TopicHelper {
    /**
     * Posts the body through TribeApi2.updateTribe, so it goes to Tribe/update.
     */
    public static void submitAlbum(Fragment fragment, RequestBody body, BaseResultCallback<String> callback){
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().updateTribe(body),fragment)
                .execute(callback);
    }
    /**
     * Posts the body through createTribe, so it goes to Tribe/create.
     */
    public static void editAlbum(Fragment fragment, RequestBody body, BaseResultCallback<String> callback){
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().createTribe(body),fragment)
                .execute(callback);
    }

    /**
     * The argument p is sent as getTopicList's "n" field to Commerce/topic_list.
     */
    public static void loadTopicList(Fragment fragment , String p, BaseResultCallback<ListData<TribeTopicItem>> callback){
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getTopicList(p),fragment)
                .execute(callback);
    }
}
