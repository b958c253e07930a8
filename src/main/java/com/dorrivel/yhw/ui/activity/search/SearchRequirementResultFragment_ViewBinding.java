/*
 * Butter Knife binding that fills SearchRequirementResultFragment's empty-message, refresh-layout
 * and list fields from the inflated view, and clears them again in unbind.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRequirementResultFragment_ViewBinding implements Unbinder {
  private SearchRequirementResultFragment target;

  @UiThread
  public SearchRequirementResultFragment_ViewBinding(SearchRequirementResultFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view has another type.
    target.listEmptyMessage = Utils.findRequiredViewAsType(source, R.id.list_empty_message, "field 'listEmptyMessage'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRequirementResultFragment target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEmptyMessage = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
