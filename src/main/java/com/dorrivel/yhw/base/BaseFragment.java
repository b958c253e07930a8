/*
 * Like BaseActivity, this maps lib's fragment hooks to getLayoutRes, init, initEvent, initData and
 * isRegisterEventBus. It adds a switch for when data loads. With lazyLoad false, onViewCreated
 * calls loadData itself and clears firstLoad before the base class runs.
 */
package com.dorrivel.yhw.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base of the app's fragments: the layout from getLayoutRes(), then init, initEvent and initData,
 * on top of lib's BaseFragment. Data loads when the fragment is first visible (lazy, the default),
 * or as soon as its view exists after setLazyLoad(false).
 */
public abstract class BaseFragment extends com.dorrivel.lib.base.BaseFragment {
    /**
     * The fragment's root view, set before init runs.
     */
    protected View view;
    /**
     * True by default, and read each time onViewCreated runs.
     */
    private boolean lazyLoad = true;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void init(Bundle savedInstanceState);

    public abstract void initEvent();

    public void initData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Called from init: false loads the data each time the view is created, whether visible or not
     * (so a page back from the back stack shows what its init read again).
     */
    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        view = rootView;
        init(savedInstanceState);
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!lazyLoad) {
            // firstLoad is cleared before loadData runs, and both happen ahead of
            // super.onViewCreated.
            firstLoad = false;
            loadData();
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
