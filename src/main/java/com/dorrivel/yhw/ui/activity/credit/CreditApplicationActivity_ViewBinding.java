/*
 * Butter Knife binding for CreditApplicationActivity. The constructor finds the toolbar title in
 * the source view (the activity's decor view by default) and stores it on the activity; unbind
 * clears it again.
 */
package com.dorrivel.yhw.ui.activity.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CreditApplicationActivity_ViewBinding implements Unbinder {
  private CreditApplicationActivity target;

  @UiThread
  public CreditApplicationActivity_ViewBinding(CreditApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplicationActivity_ViewBinding(CreditApplicationActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplicationActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
