/*
 * Binds SelectTribalFragment's list and refresh container to the layout by id, and in unbind
 * clears both fields so the fragment stops referencing those views.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTribalFragment_ViewBinding implements Unbinder {
  private SelectTribalFragment target;

  @UiThread
  public SelectTribalFragment_ViewBinding(SelectTribalFragment target, View source) {
    // The target is kept only so that unbind can reach the fragment's fields later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTribalFragment target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
