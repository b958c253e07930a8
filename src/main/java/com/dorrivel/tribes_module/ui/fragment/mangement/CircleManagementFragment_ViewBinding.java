/*
 * Connects CircleManagementFragment's recyclerView and refresh fields to views in the inflated
 * layout, and clears them again. The constructor looks up each view by id and expected type,
 * failing at once if one is missing or of the wrong type. unbind nulls both fields and the stored
 * target.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleManagementFragment_ViewBinding implements Unbinder {
    private CircleManagementFragment target;

    @UiThread
    public CircleManagementFragment_ViewBinding(CircleManagementFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleManagementFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}
