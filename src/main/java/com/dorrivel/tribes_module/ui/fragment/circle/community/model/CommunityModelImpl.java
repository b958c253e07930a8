/*
 * Implements the community model by turning each call into one HTTP request through
 * HttpRequestBuilderImpl. Each method picks an endpoint from ApiLocator, builds its argument,
 * hands the flowable and the owning fragment to the builder, and runs it with the caller's
 * callback. Id arguments are wrapped in TribeId or TribeTopicIds and serialized with
 * JsonUtils.toJson before they reach the API. loadTopics and uploadImage are the exceptions: they
 * pass their inputs through as given. Apart from the fragment it was built with, the class holds
 * no state between requests.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.message.TribeMessageSummary;
import com.dorrivel.tribes_module.data.response.message.TribeStatus;
import com.dorrivel.tribes_module.data.response.dynamic.TribeMemberCard;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;

import okhttp3.RequestBody;

public class CommunityModelImpl implements CommunityModel {

    private Context context;
    /**
     * The fragment supplies the Context for each request and is also handed to the builder with
     * every request.
     */
    private Fragment fragment;

    /**
     * The fragment must be non-null, because the constructor dereferences it at once.
     */
    public CommunityModelImpl(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    @Override
    public void loadTribeInfo(String tribe_id, BaseResultCallback<TribeMessageSummary> callback) {
        // Sends the TribeId JSON to checkMessage on the commerce API with the Silent builder
        // variant; the result arrives as a TribeMessageSummary.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().checkMessage(JsonUtils.toJson(new TribeId(tribe_id))), fragment)
                .execute(callback);
    }

    @Override
    public void loadTribeDetail(String t_id, BaseResultCallback<TribeMemberCard> callback) {
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().memberDetail(JsonUtils.toJson(new TribeId(t_id))), fragment)
                .execute(callback);
    }

    @Override
    public void loadTopics(String t_id, String page, BaseResultCallback<ListData<TribeTopicItem>> callback) {
        // Unlike the other calls, both arguments go to circleTopicList as given, so the caller
        // must serialize them. This call uses the Loading builder variant.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().circleTopicList(t_id, page), fragment)
                .execute(callback);
    }

    @Override
    public void deleteTopic(String tribe_id, String topic_id, BaseResultCallback<String> callback) {
        // Both ids travel together as one TribeTopicIds JSON object, and the callback receives the
        // server's string result.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().deleteTopic(JsonUtils.toJson(new TribeTopicIds(tribe_id, topic_id))), fragment)
                .execute(callback);
    }

    @Override
    public void loadOwnership(String tribe_id, BaseResultCallback<TribeStatus> callback) {
        // This is the only call routed to the staff API; the others use the commerce or tribe API.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getStaffApi().checkTribeOwner(JsonUtils.toJson(new TribeId(tribe_id))), fragment)
                .execute(callback);
    }

    @Override
    public void likeTopic(String tribe_id, String topic_id, BaseResultCallback<String> callback) {
        // Sends the same payload shape as deleteTopic, but to upvoteTopic with the Silent variant.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().upvoteTopic(JsonUtils.toJson(new TribeTopicIds(tribe_id, topic_id))), fragment)
                .execute(callback);
    }

    @Override
    public void loadTopicDetail(String tribe_id, String topic_id, BaseResultCallback<TribeTopicItem> callback) {
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().topicDetail(JsonUtils.toJson(new TribeTopicIds(tribe_id, topic_id))), fragment)
                .execute(callback);
    }

    @Override
    public void uploadImage(RequestBody body, BaseResultCallback<String> callback) {
        // The caller builds the multipart body, which is passed to updateBackground on the tribe
        // API without change.
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().updateBackground(body), fragment)
                .execute(callback);
    }

    @Override
    public void release() {

    }
}
