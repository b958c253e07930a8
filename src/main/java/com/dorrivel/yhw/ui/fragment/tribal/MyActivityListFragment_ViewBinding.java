/*
 * Connects MyActivityListFragment's recycler view and refresh layout fields to the inflated view.
 * unbind clears both fields, and a second call throws.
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

public class MyActivityListFragment_ViewBinding implements Unbinder {
  private MyActivityListFragment target;

  @UiThread
  public MyActivityListFragment_ViewBinding(MyActivityListFragment target, View source) {
    this.target = target;

    // Both lookups fail if their id is missing or has another type, and the quoted text names the
    // field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityListFragment target = this.target;
    // target is cleared on the first unbind, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields is what makes the fragment's response callbacks see null and skip their
    // view updates.
    target.recyclerView = null;
    target.refresh = null;
  }
}
