/*
 * Looks up the recycler view and the refresh layout in AnnouncementListFragment's layout, stores
 * them in its fields, and clears them on unbind. The lookups are required, so a missing id throws
 * at bind time instead of leaving a field null.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListFragment_ViewBinding implements Unbinder {
  private AnnouncementListFragment target;

  @UiThread
  public AnnouncementListFragment_ViewBinding(AnnouncementListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementListFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
