/*
 * Declares the backend operations behind the tribe community screen, covering tribe data, a paged
 * topic list and actions on single topics. No method returns a value. Each result or error reaches
 * the caller only through the BaseResultCallback passed in, which is typed to the payload that
 * call yields.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.message.TribeMessageSummary;
import com.dorrivel.tribes_module.data.response.message.TribeStatus;
import com.dorrivel.tribes_module.data.response.dynamic.TribeMemberCard;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;

import okhttp3.RequestBody;

public interface CommunityModel {

    void loadTribeInfo(String tribe_id, BaseResultCallback<TribeMessageSummary> callback);

    void loadTribeDetail(String t_id, BaseResultCallback<TribeMemberCard> callback);

    /**
     * page is forwarded unchanged, and so is t_id; in the shown implementation the caller passes
     * both already serialized as JSON.
     */
    void loadTopics(String t_id, String page, BaseResultCallback<ListData<TribeTopicItem>> callback);

    void loadOwnership(String tribe_id, BaseResultCallback<TribeStatus> callback);

    void deleteTopic(String tribe_id, String topic_id, BaseResultCallback<String> callback);

    void likeTopic(String tribe_id, String topic_id, BaseResultCallback<String> callback);

    void loadTopicDetail(String tribe_id, String topic_id, BaseResultCallback<TribeTopicItem> callback);

    void uploadImage(RequestBody body, BaseResultCallback<String> callback);

    void release();
}
