/*
 * Fills MyRequirementActivity's tabLayout and viewPager fields from the layout and its status
 * field from the requirement_status resource array; unbind clears the two view fields. The
 * one-argument constructor uses the window's decor view as the root to search.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MyRequirementActivity_ViewBinding implements Unbinder {
  private MyRequirementActivity target;

  @UiThread
  public MyRequirementActivity_ViewBinding(MyRequirementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRequirementActivity_ViewBinding(MyRequirementActivity target, View source) {
    this.target = target;

    // Each lookup throws with its field description if the id is absent or the view is of another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.status = source.getContext().getResources().getStringArray(R.array.requirement_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequirementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // status is not reset; only the view references are released.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
