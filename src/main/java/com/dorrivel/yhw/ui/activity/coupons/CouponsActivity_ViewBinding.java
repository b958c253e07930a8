/*
 * Binds CouponsActivity's title, tab bar and pager, and loads the coupon status names from
 * resources. There are no click bindings, so unbind only nulls the three view fields. The status
 * array stays, and calling unbind twice throws.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Uses the decor view, so all three ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.couponsTabLayout = Utils.findRequiredViewAsType(source, R.id.coupons_tabLayout, "field 'couponsTabLayout'", TabLayout.class);
    target.couponsViewPager = Utils.findRequiredViewAsType(source, R.id.coupons_viewPager, "field 'couponsViewPager'", ViewPager.class);

    Resources res = source.getContext().getResources();
    // Read at bind time; its length later decides how many pages CouponsActivity builds.
    target.couponsStatus = res.getStringArray(R.array.coupons_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.couponsTabLayout = null;
    target.couponsViewPager = null;
  }
}
