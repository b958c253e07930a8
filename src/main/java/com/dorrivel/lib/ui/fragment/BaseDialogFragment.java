/*
 * Dialog fragment base that inflates the layout from getLayoutId and runs initView in
 * onCreateView. loadData is called once, as soon as both the view exists and the fragment is
 * visible to the user, whichever of the two comes last. Later view recreations repeat initView and
 * loadData only after setNeedReload(false).
 */
package com.dorrivel.lib.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivel.lib.ui.UiPage;

public abstract class BaseDialogFragment extends DialogFragment implements UiPage {
    protected View contentView;
    private boolean firstLoad = true;
    private boolean needReload = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(savedInstanceState);
        return contentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //ViewPager多页切换加载
        if (contentView != null && firstLoad && isVisibleToUser) {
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
        } else if (!firstLoad && !needReload) {
            initView(savedInstanceState);
            loadData();
        }
    }

    /**
     * 设为false时，每次视图重建都会重新初始化并加载数据
     */
    public void setNeedReload(boolean need) {
        this.needReload = need;
    }

    @Override
    public void release() {

    }

}
