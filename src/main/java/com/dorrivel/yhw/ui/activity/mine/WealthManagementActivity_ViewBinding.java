/*
 * Wires the single wealth_detail click of a WealthManagementActivity to onViewClicked and detaches
 * it again on unbind; no fields of the activity are assigned.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class WealthManagementActivity_ViewBinding implements Unbinder {
  private WealthManagementActivity target;

  private View wealthDetailView;

  @UiThread
  public WealthManagementActivity_ViewBinding(WealthManagementActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthManagementActivity_ViewBinding(final WealthManagementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks wealth_detail; the view is stored so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.wealth_detail, "method 'onViewClicked'");
    wealthDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthManagementActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wealthDetailView.setOnClickListener(null);
    wealthDetailView = null;
  }
}
