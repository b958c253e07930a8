/*
 * Binds WXLoginActivity's toolbar title TextView by id and clears the field on unbind. The
 * single-argument constructor binds against the window's decor view, so the layout must already be
 * set. unbind nulls target, so a second call throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
