/*
 * Connects a MyCouponsFragment to its layout. The constructor looks up the coupon list, the
 * pull-to-refresh container and the empty-state layout by id and stores them in the fragment's
 * fields. unbind clears those fields again so the fragment stops referencing the views.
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

public class MyCouponsFragment_ViewBinding implements Unbinder {
  private MyCouponsFragment target;

  @UiThread
  public MyCouponsFragment_ViewBinding(MyCouponsFragment target, View source) {
    this.target = target;

    target.couponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupons_recyclerView, "field 'couponsRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noneCoupons = Utils.findRequiredViewAsType(source, R.id.none_coupons, "field 'noneCoupons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null, so each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsRecyclerView = null;
    target.refresh = null;
    target.noneCoupons = null;
  }
}
