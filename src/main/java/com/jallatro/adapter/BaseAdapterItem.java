package com.jallatro.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * Item需要实现的接口
 *
 */

public interface BaseAdapterItem {
    /**
     * 创建View
     * ItemView
     */
    @NonNull
    View createView(ViewGroup parent);


    /**
     * 初始化一些内容，比如对view添加事件监听
     * @param holder ViewHolder
     */
    void bindHolder(RecyclerView.ViewHolder holder);
}
