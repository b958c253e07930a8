package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.content.Intent;

/**
 * @Description: 企业资料秀的presenter
 */

public interface EnterpriseShowPresenter {

    /**
     * 初始化动态界面
     *
     * @param type 加载页面的类型
     */
    void initWithType(String type);

    /**
     * 重新加载企业资料秀
     */
    void refresh();

    /**
     * 加载资料秀列表
     */
    void loadShowItems();

    /**
     * 页面返回的结果
     *
     * @param requestCode 想要从哪个页面返回的RequestCode
     * @param resultCode  想要从哪个页面返回的ResultCode
     * @param data        相应页面带回来的数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 重新加载
     */
    void reloadList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 删除当前的个人资料秀的主题
     *
     * @param tribeId 部落的ID
     * @param itemId  企业资料秀主题的ID
     */
    void deleteTopic(String tribeId, String itemId);

    /**
     * 获取个人页面资料秀
     */
    void loadUserTopic();

    /**
     * 加载消息数量
     */
    void loadNotReadNum();


    /**
     * 点赞
     *
     * @param id
     */
    void upvote(final String id);

    /**
     * 删除某一个item
     *
     * @param id
     */
    void deleteItem(String id);


    /**
     * 加载详情页
     *
     * @param id
     */
    void loadDetail(String id);

    /**
     * 点击事件
     *
     * @param viewId 待监听的控件id
     */
    void onViewClick(int viewId);

    /**
     * 上传页面背景
     */
    void uploadBackground(String path);

    /**
     * on Resume
     */
    void onResume();

}
