/*
 * Fills MainActivity's bound fields: the tab layout is looked up in the given view, the decor view
 * by default, and the two tab arrays and the default-location string are read from resources.
 * unbind clears only the view field and may run once.
 */
package com.dorrivel.yhw.ui.activity.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // With no source view given, the lookup runs over the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
        TabLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    activity.tabTitles = res.obtainTypedArray(R.array.home_tab_title);
    activity.tabIcons = res.obtainTypedArray(R.array.home_tab_icon);
    activity.localDefault = res.getString(R.string.local_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind throws, because the first one cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tabLayout = null;
  }
}
