/*
 * Attaches ReportInfoFragment's list, refresh layout and report button from the source view, and
 * makes taps on the button call onViewClicked. unbind clears those fields and removes the
 * listener; it may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportInfoFragment_ViewBinding implements Unbinder {
  private ReportInfoFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View reportBtnView;

  @UiThread
  public ReportInfoFragment_ViewBinding(final ReportInfoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onViewClicked'");
    target.reportBtn = Utils.castView(view, R.id.report_btn, "field 'reportBtn'", Button.class);
    reportBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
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
    ReportInfoFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.reportBtn = null;

    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
  }
}
