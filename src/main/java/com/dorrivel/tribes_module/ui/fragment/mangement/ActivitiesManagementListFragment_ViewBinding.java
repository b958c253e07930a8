/*
 * Connects ActivitiesManagementListFragment's list, refresh layout and add button to its layout,
 * and routes clicks on the add button to onViewClicked. The add view is kept in a field so unbind
 * can remove its click listener. unbind works once and throws on a second call.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesManagementListFragment_ViewBinding implements Unbinder {
  private ActivitiesManagementListFragment target;

  private View addActivitiesView;

  @UiThread
  public ActivitiesManagementListFragment_ViewBinding(final ActivitiesManagementListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.add_activities, "field 'addActivities' and method 'onViewClicked'");
    target.addActivities = Utils.castView(view, R.id.add_activities, "field 'addActivities'", ImageView.class);
    addActivitiesView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which keeps a
    // quick double tap from opening the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesManagementListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.addActivities = null;

    // Removing the listener drops the fragment reference that the anonymous listener captured as
    // target.
    addActivitiesView.setOnClickListener(null);
    addActivitiesView = null;
  }
}
