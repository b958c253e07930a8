/*
 * Connects CancelAccountInstructionsActivity's mBtnCancel field to the R.id.btn_cancel TextView
 * and sends its clicks to onClick; unbind clears the field and the listener and may run only once.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CancelAccountInstructionsActivity_ViewBinding implements Unbinder {
  private CancelAccountInstructionsActivity target;

  /**
   * Holds the clicked view apart from the activity field, so unbind can still detach the listener
   * after mBtnCancel has been nulled.
   */
  private View btnCancelView;

  @UiThread
  public CancelAccountInstructionsActivity_ViewBinding(CancelAccountInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountInstructionsActivity_ViewBinding(final CancelAccountInstructionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // being handled, so a fast double tap does not start two validation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
