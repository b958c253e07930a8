/*
 * Connects VerificationRecordByDateFragment to its layout. The constructor assigns five views to
 * the fragment's fields and sets debounced click listeners on the date area and the "all" control.
 * Both listeners call onClick(View), which tells them apart by id. The two clickable views are
 * kept only in this binding, so unbind can detach their listeners, then null the fragment's
 * fields; a second unbind throws.
 */
package com.dorrivel.yhw.ui.fragment.verification;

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

public class VerificationRecordByDateFragment_ViewBinding implements Unbinder {
  private VerificationRecordByDateFragment target;

  /**
   * Kept so unbind can remove the date area's listener; the fragment has no field for this view.
   */
  private View viewDateArea;

  private View viewAll;

  @UiThread
  public VerificationRecordByDateFragment_ViewBinding(final VerificationRecordByDateFragment target,
      View source) {
    this.target = target;

    View view;
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.verifyTimes = Utils.findRequiredViewAsType(source, R.id.verify_times, "field 'verifyTimes'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The description names only the method, because this view is bound for its click and not to a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.date_area, "method 'onClick'");
    viewDateArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the fragment's switch can route by its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    viewAll = view;
    // The "all" control shares the same onClick, and the id decides whether it opens the picker or
    // moves to the all-records screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationRecordByDateFragment target = this.target;
    // Rejects a second call, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.recyclerView = null;
    target.refresh = null;
    target.verifyTimes = null;
    target.total = null;

    // Both listeners are removed so neither view keeps a reference to the fragment through its
    // handler.
    viewDateArea.setOnClickListener(null);
    viewDateArea = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
