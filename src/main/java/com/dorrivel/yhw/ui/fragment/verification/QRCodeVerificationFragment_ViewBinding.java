/*
 * Connects QRCodeVerificationFragment to its inflated layout. The constructor finds the input and
 * submit views by id, stores them in the fragment's fields and routes submit clicks to onClick.
 * unbind reverses this and may run only once.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class QRCodeVerificationFragment_ViewBinding implements Unbinder {
  private QRCodeVerificationFragment target;

  private View viewSubmit;

  @UiThread
  public QRCodeVerificationFragment_ViewBinding(final QRCodeVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
    // The description string names both the field and the click method and appears in the
    // exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // A debouncing listener drops rapid repeat taps, so one burst of clicks does not trigger
    // several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeVerificationFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInput = null;
    target.submit = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // click handler.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
