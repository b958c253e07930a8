/*
 * Binds a UseCouponsItem's coupon image and usage-state layout by id. On unbind it clears the
 * target and then both fields, and it throws if unbind runs a second time.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class UseCouponsItem_ViewBinding implements Unbinder {
  private UseCouponsItem target;

  @UiThread
  public UseCouponsItem_ViewBinding(UseCouponsItem target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup fail, so the layout must define
    // both ids.
    target.couponsTopImg = Utils.findRequiredViewAsType(source, R.id.coupons_top_img, "field 'couponsTopImg'", ImageView.class);
    target.useStateRelat = Utils.findRequiredViewAsType(source, R.id.use_state_relat, "field 'useStateRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTopImg = null;
    target.useStateRelat = null;
  }
}
