/*
 * Attaches SelectGuarantorFragment to its layout. It fills the list, total label and refresh
 * container fields, sends debounced clicks on the submit_apply view to onViewClicked, and copies
 * the guarantor_apply_amount string resource into the fragment. unbind clears the view fields and
 * the click listener but leaves the string in place.
 */
package com.dorrivel.yhw.ui.fragment.credit;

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

public class SelectGuarantorFragment_ViewBinding implements Unbinder {
  private SelectGuarantorFragment target;

  private View submitView;

  @UiThread
  public SelectGuarantorFragment_ViewBinding(final SelectGuarantorFragment target, View source) {
    this.target = target;

    View view;
    target.guarantorRecyclerView = Utils.findRequiredViewAsType(source, R.id.guarantor_recycler_view, "field 'guarantorRecyclerView'", RecyclerView.class);
    target.guarantorAmount = Utils.findRequiredViewAsType(source, R.id.guarantor_amount, "field 'guarantorAmount'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The submit view serves only as a click target, so it is not stored in a fragment field and
    // is never cast to a widget type.
    view = Utils.findRequiredView(source, R.id.submit_apply, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Loaded from the source view's resources while binding, so the format string is ready before
    // updateAmount first uses it.
    target.guarantorApplyAmount = source.getContext().getResources().getString(R.string.guarantor_apply_amount);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGuarantorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guarantorRecyclerView = null;
    target.guarantorAmount = null;
    target.refresh = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
