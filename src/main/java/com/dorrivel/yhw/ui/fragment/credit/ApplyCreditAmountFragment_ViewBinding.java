/*
 * Binds ApplyCreditAmountFragment's amount field and submit button from the layout and routes
 * submit clicks to the fragment's onViewClicked through a debouncing listener. unbind reverses
 * this by nulling the fragment's fields and detaching the click listener.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ApplyCreditAmountFragment_ViewBinding implements Unbinder {
  private ApplyCreditAmountFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own submit field
   * has been cleared.
   */
  private View submitView;

  @UiThread
  public ApplyCreditAmountFragment_ViewBinding(final ApplyCreditAmountFragment target,
      View source) {
    this.target = target;

    View view;
    target.applyAmount = Utils.findRequiredViewAsType(source, R.id.apply_amount, "field 'applyAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCreditAmountFragment target = this.target;
    // Calling unbind twice fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyAmount = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
