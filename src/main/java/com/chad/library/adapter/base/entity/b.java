package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * 实体列表
 */
public interface b<T> {

    /**
     * This is the only member the abstract class a leaves to its subclasses.
     */
    int a();

    /**
     * 获取项目列表
     * @return 项目列表
     */
    List<T> a_6();

    /**
     * 设置是否有更多
     * @param hasMore 是否有更多
     */
    void a(boolean hasMore);

    /**
     * 判断是否有更多
     * @return 是否有更多
     */
    boolean a_5();
}
