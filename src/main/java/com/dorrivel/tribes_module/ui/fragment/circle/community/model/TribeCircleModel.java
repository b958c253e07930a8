package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.check.CheckMessage;
import com.dorrivel.tribes_module.data.response.check.CheckOwner;
import com.dorrivel.tribes_module.data.response.circle.CircleMemberDetail;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;

import okhttp3.RequestBody;

/**
 * Requests for the tribe circle screen. Every method reports through the given RxRequestResults
 * and returns nothing. In checkOwner the string is a tribe id, which TribeCircleModelImpl wraps as
 * TribeId JSON. Delete, upvote and detail need both the tribe id and the topic id.
 */
public interface TribeCircleModel {
    /**
     * 检查更新小红点
     *
     * @param tribe_id 部落id
     * @param rxRequestResults 回调
     */
    void checkTribe(String tribe_id, RxRequestResults<CheckMessage> rxRequestResults);

    /**
     * 加载圈子成员信息
     *
     * @param tribe_id 部落id
     * @param rxRequestResults 回调
     */
    void loadMemberDetail(String tribe_id, RxRequestResults<CircleMemberDetail> rxRequestResults);

    /**
     * 加载贴子列表
     *
     * @param tribeId
     * @param page             页码
     * @param rxRequestResults
     */
    void loadTopicList(String tribeId, String page, RxRequestResults<ListData<TopicDetailsInfo>> rxRequestResults);

    /**
     * 删除我的贴子
     *
     * @param tribeId
     * @param topicId
     * @param rxRequestResults
     */
    void removeTopics(String tribeId, String topicId, RxRequestResults<String> rxRequestResults);

    /**
     * 点赞
     *
     * @param tribeId          部落id
     * @param topicId          帖子id
     * @param rxRequestResults 回调
     */
    void addTopics(String tribeId, String topicId, RxRequestResults<String> rxRequestResults);

    /**
     * 帖子详情
     *
     * @param tribeId
     * @param topicId
     * @param rxRequestResults
     */
    void loadTopicDetail(String tribeId, String topicId, RxRequestResults<TopicDetailsInfo> rxRequestResults);

    /**
     * 检查是否为群主
     *
     * @param requestBody
     * @param rxRequestResults
     */
    void checkOwner(String requestBody, RxRequestResults<CheckOwner> rxRequestResults);

    /**
     * 舍得封面
     *
     * @param requestBody
     * @param rxRequestResults
     */
    void submitTribe(RequestBody requestBody, RxRequestResults<String> rxRequestResults);

    /**
     * 模块被销毁后的数据归为
     */
    void reset();
}
