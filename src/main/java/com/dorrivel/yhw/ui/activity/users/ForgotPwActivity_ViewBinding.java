/*
 * Connects ForgotPwActivity's toolbarTitle field to the R.id.toolbar_title TextView found under
 * the given root view, and clears that field again on unbind. The one-argument constructor uses
 * the activity's window decor view as that root.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ForgotPwActivity_ViewBinding implements Unbinder {
  private ForgotPwActivity target;

  @UiThread
  public ForgotPwActivity_ViewBinding(ForgotPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwActivity_ViewBinding(ForgotPwActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
