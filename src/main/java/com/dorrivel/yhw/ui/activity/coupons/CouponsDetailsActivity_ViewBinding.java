/*
 * Binds CouponsDetailsActivity's fragment container to its couponsDetailsContainer field and
 * clears it on unbind. With no listeners, no view is kept here, and a second unbind throws.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CouponsDetailsActivity_ViewBinding implements Unbinder {
  private CouponsDetailsActivity target;

  @UiThread
  public CouponsDetailsActivity_ViewBinding(CouponsDetailsActivity target) {
    // The decor view is the search root, so the container is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsDetailsActivity_ViewBinding(CouponsDetailsActivity target, View source) {
    this.target = target;

    // Throws if R.id.container is absent or is not a FrameLayout.
    target.couponsDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'couponsDetailsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This single bound field is the only one to clear.
    target.couponsDetailsContainer = null;
  }
}
