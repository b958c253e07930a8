/*
 * Maps lib's BaseActivity hooks to the app's own. getLayoutId returns getLayoutRes, initView runs
 * init then initEvent, loadData runs initData, and isEventBusEnabled asks isRegisterEventBus.
 * Subclasses must supply the layout and the two init steps, while initData and EventBus are
 * opt-in.
 */
package com.dorrivel.yhw.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

/**
 * Base of the app's screens: the layout from getLayoutRes(), then init, initEvent and initData,
 * on top of lib's BaseActivity (ButterKnife binding, the optional toolbar, EventBus, permissions).
 */
public abstract class BaseActivity extends com.dorrivel.lib.base.BaseActivity {

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Sets up the views; runs after the layout is bound and the toolbar is set.
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * Wires the listeners; runs right after init.
     */
    public abstract void initEvent();

    /**
     * Loads the screen's data; runs after initEvent.
     */
    public void initData() {
    }

    /**
     * Whether onMessage receives EventBus posts while the screen lives.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        init(savedInstanceState);
        // initEvent comes after init so that listeners attach to views that init has already set
        // up.
        initEvent();
    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return isRegisterEventBus();
    }
}
