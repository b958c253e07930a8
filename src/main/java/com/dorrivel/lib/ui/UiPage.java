/*
 * Contract for screens: supply a layout resource, set up views from saved state, load data, and
 * release resources.
 */
package com.dorrivel.lib.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

public interface UiPage {
    /**
     * 获取layoutId
     */
    @LayoutRes
    int getLayoutId();

    /**
     * 初始化view
     */
    void initView(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    void loadData();

    /**
     * 释放对象
     */
    void release();
}
