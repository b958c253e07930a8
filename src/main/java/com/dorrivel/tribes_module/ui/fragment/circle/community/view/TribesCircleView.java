package com.dorrivel.tribes_module.ui.fragment.circle.community.view;

/**
 * @Description: 部落动态页面的View接口
 */

public interface TribesCircleView {
    /**
     * 显示服务器回传的数据
     *
     * @param data  显示数据的bean
     * @param index 发送请求时的 type
     */
    void showData(Object data, int index);

    /**
     * 显示 Toast 信息
     *
     * @param msg 请展示的信息
     */
    void showToast(String msg);


    /**
     * 取消Dialog
     */
    void dismissProgress();

}
