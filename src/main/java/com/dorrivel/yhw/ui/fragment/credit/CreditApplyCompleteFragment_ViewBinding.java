/*
 * Binds CreditApplyCompleteFragment's submit button and hint text to the layout and forwards
 * debounced submit clicks to onViewClicked; unbind clears those references and the listener.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CreditApplyCompleteFragment_ViewBinding implements Unbinder {
  private CreditApplyCompleteFragment target;

  /**
   * Held separately so that unbind can detach the listener after target.submit has been nulled.
   */
  private View submitView;

  @UiThread
  public CreditApplyCompleteFragment_ViewBinding(final CreditApplyCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not ask the activity
    // to finish twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyCompleteFragment target = this.target;
    // A repeat unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.hintText = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
