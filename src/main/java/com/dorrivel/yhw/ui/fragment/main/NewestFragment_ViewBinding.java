/*
 * Assigns NewestFragment's recycler view and refresh layout from the inflated layout, failing if
 * either id is missing. unbind nulls both fields and throws if called a second time.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  @UiThread
  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    target.newestRecyclerView = Utils.findRequiredViewAsType(source, R.id.newest_recycler_view, "field 'newestRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newestRecyclerView = null;
    target.refresh = null;
  }
}
