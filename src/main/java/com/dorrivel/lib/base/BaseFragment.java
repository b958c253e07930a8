/*
 * Fragment that inflates its layout once and reuses it, binds views with ButterKnife, and calls
 * initView and release each time the view is created. loadData runs lazily: it runs the first time
 * the fragment is both created and visible, through whichever of onViewCreated or
 * setUserVisibleHint comes second, and firstLoad stops repeats. onDetach clears the framework's
 * child fragment manager field by reflection.
 */
package com.dorrivel.lib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.ui.UiPage;
import com.dorrivel.lib.util.EventBusUtil;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 所有的fragment 都需要继承的基类
 */
public abstract class BaseFragment extends Fragment implements UiPage {
    protected View rootView;
    private Unbinder unbinder;
    //是否第一次加载，针对preload后多次loadData()
    public boolean firstLoad = true;
    //是否预加载
    public boolean preload = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 根布局只创建一次，之后复用
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding repeats on every call, so the reused view is bound again to this fragment's
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        //注册eventbus
        if (isEventBusEnabled()) {
            EventBusUtil.registerEventBus(this);
        }
        initView(savedInstanceState);
        release();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is checked because the pager may set the hint before onCreateView runs. In that
        // case onViewCreated does the first load.
        if (rootView != null && firstLoad && isVisibleToUser) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad && getUserVisibleHint()) {
            loadData();
            firstLoad = false;
            // 当不需要提前预加载
        } else if (!firstLoad && !preload) {
            // This branch is reached only after a first load. So while preload is false, each
            // later recreation of the view loads data again.
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射将父类的 mChildFragmentManager 置为 null
        try {
            // The lookup depends on the support library's private field name. If it is absent or
            // inaccessible, the exception is rethrown unchecked and detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 滑动时，是否预先加载数据，false-不加载，true-加载 默认 加载
     * @param preload 是否预加载数据
     */
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            EventBusUtil.unregisterEventBus(this);
        }
    }

    public boolean isEventBusEnabled() {
        // 默认是不开启的，有需要的才开启
        return false;
    }

    @Override
    public void release() {
    }

    /**
     * No-op subscriber, so EventBus registration finds a subscribing method. Override it to
     * receive messages on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusInfo msg) {
    }
}
