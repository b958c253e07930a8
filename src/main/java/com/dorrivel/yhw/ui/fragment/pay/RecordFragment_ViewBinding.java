/*
 * Binds RecordFragment to its layout by storing the recycler view and refresh layout in the
 * fragment's fields, and fills tabNames from the transaction_record_tab_name resource array. This
 * binding registers no click listeners. unbind() throws if it already ran, and otherwise nulls the
 * two view fields while leaving tabNames in place.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The tab names are read through the resources of the layout's context.
    Resources res = source.getContext().getResources();
    target.tabNames = res.getStringArray(R.array.transaction_record_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
