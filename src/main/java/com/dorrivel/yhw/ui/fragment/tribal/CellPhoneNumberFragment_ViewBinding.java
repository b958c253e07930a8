/*
 * Looks up the phone input for CellPhoneNumberFragment and routes clicks on the send button to
 * onViewClicked through a debouncing listener, which ignores clicks that come in quick succession.
 * The send button is not stored on the fragment; only this binding holds it, so unbind can detach
 * its listener.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CellPhoneNumberFragment_ViewBinding implements Unbinder {
  private CellPhoneNumberFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View sendView;

  @UiThread
  public CellPhoneNumberFragment_ViewBinding(final CellPhoneNumberFragment target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CellPhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind may run only once; a second call throws.
    this.target = null;

    target.phone = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
