/*
 * Binds TradeDetailActivity's tab bar and pager, and fills its tab names from resources at bind
 * time. unbind clears the two views but leaves tabNames, which holds no view. A second unbind
 * throws.
 */
package com.dorrivel.yhw.ui.activity.browse;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // Searches from the decor view, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

    Resources res = source.getContext().getResources();
    // Read once here; the array's length later decides how many pages TradeDetailActivity builds.
    target.tabNames = res.getStringArray(R.array.transaction_record_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
