/*
 * Binds LoginActivity's input fields, agreement views and five click targets from a root view, and
 * releases them again. The constructor looks up each required view by id, assigns the activity's
 * fields and routes every clickable view to target.onClick through DebouncingOnClickListener. The
 * clickable views are kept here so unbind can detach their listeners; unbind may run only once,
 * because it clears target.
 */
package com.dorrivel.yhw.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewSubmit;

  private View viewOneKeyLogin;

  private View viewRegister;

  private View viewForgotPw;

  private View viewWxLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.l_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.l_password, "field 'password'", EditText.class);
    // l_submit is both a field and a click target, so it is looked up once as a plain View and
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.l_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.l_submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // Butterknife's DebouncingOnClickListener suppresses repeated clicks in a short window before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // These click-only views are not stored on LoginActivity; only this binding keeps them, so
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOneKeyLogin, "method 'onClick'");
    viewOneKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pw, "method 'onClick'");
    viewForgotPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.submit = null;
    target.tvAgreement = null;
    target.cbAgreement = null;

    // Removes each listener so the views stop referring to this binding and, through it, the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOneKeyLogin.setOnClickListener(null);
    viewOneKeyLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgotPw.setOnClickListener(null);
    viewForgotPw = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
  }
}
