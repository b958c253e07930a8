/*
 * Connects WXEnterPhoneFragment to its inflated layout by looking up the phone field and the
 * submit button, then sends submit clicks to the fragment's onClick through a debouncing listener.
 * unbind clears both fields and detaches the listener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dorrivel.yhw.ui.fragment.safe.login.wx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class WXEnterPhoneFragment_ViewBinding implements Unbinder {
  private WXEnterPhoneFragment target;

  private View view2131297528;

  @UiThread
  public WXEnterPhoneFragment_ViewBinding(final WXEnterPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // The submit view is kept here so unbind can remove its click listener after the fragment's
    // own field has been nulled.
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEnterPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.submit = null;

    view2131297528.setOnClickListener(null);
    view2131297528 = null;
  }
}
