/*
 * Binds MyReleaseTopicFragment's recyclerView and refresh fields to views found by id in the
 * source view; unbind nulls them again. No click handlers are attached, so there is nothing to
 * detach.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseTopicFragment_ViewBinding implements Unbinder {
  private MyReleaseTopicFragment target;

  @UiThread
  public MyReleaseTopicFragment_ViewBinding(MyReleaseTopicFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTopicFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
