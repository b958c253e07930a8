/*
 * Implements TribeCircleModel by sending each tribe-community request through RxRetrofitManager,
 * bound to the fragment given at construction. Most calls turn ids into a JSON string with
 * JsonUtils, wrapping a tribe id in TribeId or a tribe and topic id pair in TribeTopicIds, and
 * send that string to CircleService; loadTopicList passes its strings directly instead. Ownership
 * checks go to ReleaseService and background updates go to TribeService. Results reach the caller
 * only through the RxRequestResults passed to each method.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.check.CheckMessage;
import com.dorrivel.tribes_module.data.response.check.CheckOwner;
import com.dorrivel.tribes_module.data.response.circle.CircleMemberDetail;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;
import com.dorrivel.tribes_module.data.service.port.TribeSynthesizePort;

import okhttp3.RequestBody;

/**
 * @typeName 部落社区 - 网络实现类
 */
public class TribeCircleModelImpl implements TribeCircleModel {
    /**
     * The fragment that every request is tied to; each method reads its context at call time, so
     * calls should happen while the fragment is attached.
     */
    private Fragment fragment;
    /**
     * Set once in the constructor; the request methods below call fragment.getContext() again
     * rather than reading this field.
     */
    private Context context;

    public TribeCircleModelImpl(Fragment fragment) {
        this.fragment = fragment;
        // getContext is called right away, so a null fragment throws here and an unattached one
        // leaves context null.
        context = fragment.getContext();
    }

    @Override
    public void checkTribe(String tribe_id, RxRequestResults<CheckMessage> rxRequestResults) {
        // The tribe id is wrapped in TribeId and serialized to a JSON string before checkMessage
        // receives it; the NoLoading variant is used.
        RxRetrofitManager.<CheckMessage>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCircleService().checkMessage(JsonUtils.toJson(new TribeId(tribe_id))), fragment)
                .subscribe(rxRequestResults);
    }

    @Override
    public void loadMemberDetail(String tribeId, RxRequestResults<CircleMemberDetail> rxRequestResults) {
        // Uses the same TribeId JSON body as checkTribe, sent to getMemberDetail.
        RxRetrofitManager.<CircleMemberDetail>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCircleService().getMemberDetail(JsonUtils.toJson(new TribeId(tribeId))), fragment)
                .subscribe(rxRequestResults);
    }

    @Override
    public void loadTopicList(String tribeId, String page, RxRequestResults<ListData<TopicDetailsInfo>> rxRequestResults) {
        // Here tribeId and page go to getTopicList as plain strings, not as JSON; a page given as
        // "3", for example, is passed as that text.
        RxRetrofitManager.<ListData<TopicDetailsInfo>>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCircleService().getTopicList(tribeId, page), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 删除我的贴子
     *
     * @param tribeId
     * @param topicId
     * @param rxRequestResults
     */
    @Override
    public void removeTopics(String tribeId, String topicId, RxRequestResults<String> rxRequestResults) {
        // Delete, upvote and detail share one body: a TribeTopicIds holding both ids, serialized
        // by JsonUtils.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCircleService().deleteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), fragment).subscribe(rxRequestResults);
    }

    @Override
    public void addTopics(String tribeId, String topicId, RxRequestResults<String> rxRequestResults) {
        // Sends the same two-id TribeTopicIds JSON as removeTopics, but with the NoLoading
        // variant.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getCircleService().upvoteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), fragment)
                .subscribe(rxRequestResults);
    }

    @Override
    public void loadTopicDetail(String tribeId, String topicId, RxRequestResults<TopicDetailsInfo> rxRequestResults) {
        // Uses the two-id TribeTopicIds JSON shared with delete and upvote, this time with the
        // loading variant.
        RxRetrofitManager.<TopicDetailsInfo>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getCircleService().getTopicDetail(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), fragment).subscribe(rxRequestResults);
    }

    /**
     * 检查是否为群主
     *
     * @param requestBody
     * @param rxRequestResults
     */
    @Override
    public void checkOwner(String requestBody, RxRequestResults<CheckOwner> rxRequestResults) {
        // Although the argument is named requestBody, it is used as a tribe id: it is wrapped in
        // TribeId, serialized, and sent to ReleaseService.checkTribeOwner.
        RxRetrofitManager.<CheckOwner>create(fragment.getContext())
                .setFlowableNoLoading(TribeSynthesizePort.getReleaseService().checkTribeOwner(JsonUtils.toJson(new TribeId(requestBody))), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 舍得封面
     *
     * @param requestBody
     * @param rxRequestResults
     */
    @Override
    public void submitTribe(RequestBody requestBody, RxRequestResults<String> rxRequestResults) {
        // The RequestBody is forwarded unchanged to TribeService.updateBackground with the loading
        // variant.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getTribeService().updateBackground(requestBody), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * The body is empty, so no field is cleared and the fragment reference is still held after
     * reset.
     */
    @Override
    public void reset() {

    }
}
