/*
 * Connects the fragment's recyclerView and refreshLayout fields to the views with matching ids
 * inside a given root view, and clears them again. The constructor looks both views up as required
 * views of the expected types. unbind nulls the fields and works only once: a second call throws
 * IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseMessageHistoryFragment_ViewBinding implements Unbinder {
  private EnterpriseMessageHistoryFragment target;

  @UiThread
  public EnterpriseMessageHistoryFragment_ViewBinding(
      EnterpriseMessageHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMessageHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
