/*
 * Connects MyRequirementListFragment's list, refresh layout, empty-state panel and hint text
 * fields to views found by id in the inflated layout, and clears them in unbind. Each lookup
 * throws when its view is missing or has a different type, so all four ids must be present in the
 * layout.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRequirementListFragment_ViewBinding implements Unbinder {
  private MyRequirementListFragment target;

  @UiThread
  public MyRequirementListFragment_ViewBinding(MyRequirementListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.informationEmpty = Utils.findRequiredViewAsType(source, R.id.information_empty, "field 'informationEmpty'", RelativeLayout.class);
    target.hintReminder = Utils.findRequiredViewAsType(source, R.id.hint_reminder, "field 'hintReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequirementListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binding no longer refers to the
    // fragment afterwards.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.informationEmpty = null;
    target.hintReminder = null;
  }
}
