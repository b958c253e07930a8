/*
 * Attaches EnterPwAndCodeFragment to its layout. The constructor looks up the password and code
 * fields, the code button, the submit button and the show-password switch in the root view,
 * failing on a missing id or wrong type. Clicks on the last three go through debouncing listeners
 * to the single onClick, which tells them apart by view id. unbind clears all of this once and
 * throws IllegalStateException if called again.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.yhw.R;

public class EnterPwAndCodeFragment_ViewBinding implements Unbinder {
  private EnterPwAndCodeFragment target;

  private View getAuthCodeView;

  private View submitView;

  private View switchShowPwView;

  @UiThread
  public EnterPwAndCodeFragment_ViewBinding(final EnterPwAndCodeFragment target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The found view is kept in its own field as well as cast into the target, so unbind can still
    // reach it after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClick'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_show_pw, "field 'switchShowPw' and method 'onClick'");
    target.switchShowPw = Utils.castView(view, R.id.switch_show_pw, "field 'switchShowPw'", SwitchButton.class);
    switchShowPwView = view;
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
    EnterPwAndCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws before touching anything.
    this.target = null;

    target.password = null;
    target.code = null;
    target.getAuthCode = null;
    target.submit = null;
    target.switchShowPw = null;

    // Listeners are removed from the kept views so they no longer reference the fragment.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    switchShowPwView.setOnClickListener(null);
    switchShowPwView = null;
  }
}
