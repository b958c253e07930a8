package com.dorrivel.tribes_module.ui.fragment.circle.community.presenter;

import android.content.Intent;

/**
 * @Description:    部落动态项目的Presenter
 */

public interface TribeCirclePresenter {

    /**
     * 加载数据
     */
    void loadData();

    /**
     * 下拉刷新
     */
    void refresh();

    /**
     * 聚焦点击Presenter
     *
     * @param id 聚焦控件的id
     */
    void onViewClick(int id);

    /**
     * 页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);


    /**
     * 加载话题列表
     *
     * @param search 分页参数
     */
    void searchTopics(String search);


    /**
     * 删除话题
     *
     * @param tribeId 部落的ID
     * @param topicId 话题的ID
     */
    void deleteTopic(String tribeId, String topicId);


    /**
     * 重新加载数据
     */
    void reloadTopics();

    /**
     * 加载更多的数据
     */
    void loadMoreTopics();

    /**
     * 点赞话题
     *
     * @param tribeId 部落的ID
     * @param topicId 话题的ID
     */
    void upvoteTopic(String tribeId, String topicId);

    /**
     * 加载话题详情
     *
     * @param tribeId 部落的ID
     * @param topicId 话题的ID
     */
    void loadTopicDetail(String tribeId, String topicId);

    /**
     * 获取部落小报
     */
    void loadCheckMessage();


    /**
     * 销毁Presenter
     */
    void destroy();
}
