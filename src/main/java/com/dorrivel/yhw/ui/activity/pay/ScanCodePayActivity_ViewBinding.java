/*
 * Binds the title view found under the given root into ScanCodePayActivity.title and nulls it on
 * unbind. The one-argument constructor roots the lookup at the window decor view, and a second
 * unbind throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ScanCodePayActivity_ViewBinding implements Unbinder {
  private ScanCodePayActivity target;

  @UiThread
  public ScanCodePayActivity_ViewBinding(ScanCodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodePayActivity_ViewBinding(ScanCodePayActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
