/*
 * Binds CouponSrelevantListActivity's title and not-use button, and routes button clicks to
 * onClick with the clicked view. The button view is kept in its own field so unbind can detach its
 * listener after nulling both fields. A second unbind throws.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CouponSrelevantListActivity_ViewBinding implements Unbinder {
  private CouponSrelevantListActivity target;

  private View notUseCouponsView;

  @UiThread
  public CouponSrelevantListActivity_ViewBinding(CouponSrelevantListActivity target) {
    // The root is the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSrelevantListActivity_ViewBinding(final CouponSrelevantListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming notUseCoupons and onClick if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.not_use_coupons, "field 'notUseCoupons' and method 'onClick'");
    target.notUseCoupons = Utils.castView(view, R.id.not_use_coupons, "field 'notUseCoupons'", TextView.class);
    notUseCouponsView = view;
    // Clicks that come in quick succession are ignored, so a double tap cannot run setResult and
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title has no listener, so no view reference is kept for it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSrelevantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notUseCoupons = null;
    target.title = null;

    notUseCouponsView.setOnClickListener(null);
    notUseCouponsView = null;
  }
}
