/*
 * Binds WealthManagementFragment's views and wallet array to the inflated layout and wires the
 * old-transaction link to onViewClicked. The link's view is kept in a field so unbind can detach
 * its listener; unbind then nulls the view fields, and it throws if called twice.
 */
package com.dorrivel.yhw.ui.fragment.mine;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WealthManagementFragment_ViewBinding implements Unbinder {
  private WealthManagementFragment target;

  private View oldTransactionRecordView;

  @UiThread
  public WealthManagementFragment_ViewBinding(final WealthManagementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // Looked up untyped first so the same view serves both the field cast and the click binding;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvOldTransactionRecord, "field 'tvOldTransactionRecord' and method 'onViewClicked'");
    target.tvOldTransactionRecord = Utils.castView(view, R.id.tvOldTransactionRecord, "field 'tvOldTransactionRecord'", TextView.class);
    oldTransactionRecordView = view;
    // Clicks go through a debouncing listener, which drops a click that follows another too
    // closely, so quick repeat taps do not open TradeDetailActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    target.wealthManagementList = context.getResources().obtainTypedArray(R.array.wealth_management_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.tvOldTransactionRecord = null;

    // Detaching the listener drops its reference to the target fragment; this must happen before
    // the view field is cleared.
    oldTransactionRecordView.setOnClickListener(null);
    oldTransactionRecordView = null;
  }
}
