/*
 * Binds the usable-coupons fragment's recycler, refresh layout and empty-state view from the
 * inflated layout by id and expected type, and fails if one is missing. unbind nulls the three
 * fields and drops the target reference.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsUseListFragment_ViewBinding implements Unbinder {
    private CouponsUseListFragment target;

    @UiThread
    public CouponsUseListFragment_ViewBinding(CouponsUseListFragment target, View source) {
        this.target = target;

        target.couponsUseListRecycler = Utils.findRequiredViewAsType(source, R.id.coupons_use_list_recycler, "field 'couponsUseListRecycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.noneCoupons = Utils.findRequiredViewAsType(source, R.id.none_coupons, "field 'noneCoupons'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsUseListFragment target = this.target;
        // Because target is cleared below, a repeated unbind reaches this check and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponsUseListRecycler = null;
        target.refresh = null;
        target.noneCoupons = null;
    }
}
