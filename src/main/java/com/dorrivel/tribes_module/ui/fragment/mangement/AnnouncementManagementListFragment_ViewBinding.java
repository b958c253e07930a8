/*
 * Connects the announcement list fragment's fields to views in its inflated layout and routes the
 * add button's clicks to the fragment. The constructor looks up each view by id and fills the
 * fragment's fields. `unbind` clears those fields and the click listener, and it may run only once
 * per binding.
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

public class AnnouncementManagementListFragment_ViewBinding implements Unbinder {
  private AnnouncementManagementListFragment target;

  /**
   * Kept so that `unbind` can detach the click listener it set.
   */
  private View addActivitiesView;

  @UiThread
  public AnnouncementManagementListFragment_ViewBinding(final AnnouncementManagementListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Looked up once and used both as the field value and as the click target, which is why the
    // lookup message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.add_activities, "field 'addActivities' and method 'onViewClicked'");
    target.addActivities = Utils.castView(view, R.id.add_activities, "field 'addActivities'", ImageView.class);
    addActivitiesView = view;
    // The debouncing listener collapses rapid repeated taps before calling the fragment.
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
    AnnouncementManagementListFragment target = this.target;
    // A second call to `unbind` fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.addActivities = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment.
    addActivitiesView.setOnClickListener(null);
    addActivitiesView = null;
  }
}
