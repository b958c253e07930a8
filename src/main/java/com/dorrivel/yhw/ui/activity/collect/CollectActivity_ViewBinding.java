/*
 * Binds CollectActivity's tab bar, pager and edit label, routes edit clicks to onClick with the
 * clicked view, and loads the tab typed array. Only the edit view carries a listener, so only it
 * is kept in a field for unbind to detach. unbind nulls the three view fields, leaves tabNames as
 * it is, and throws if called twice.
 */
package com.dorrivel.yhw.ui.activity.collect;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View editView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // The decor view is used as the root, so all ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view along because onClick switches on v.getId().
        target.onClick(v);
      }
    });

    Resources res = source.getContext().getResources();
    // obtainTypedArray keeps each entry's resource id, which a plain string array would lose;
    // CollectActivity uses both the strings and the ids.
    target.tabNames = res.obtainTypedArray(R.array.collect_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.edit = null;

    // Detaching the listener drops its reference to the activity, which it holds through the final
    // target.
    editView.setOnClickListener(null);
    editView = null;
  }
}
