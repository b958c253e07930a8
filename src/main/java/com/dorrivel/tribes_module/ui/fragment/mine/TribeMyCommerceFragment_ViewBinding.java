/*
 * Fills the fragment's recyclerView and refresh fields from the inflated view;
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind clears both
 * fields again.
 */
package com.dorrivel.tribes_module.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribeMyCommerceFragment_ViewBinding implements Unbinder {
  private TribeMyCommerceFragment target;

  @UiThread
  public TribeMyCommerceFragment_ViewBinding(TribeMyCommerceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeMyCommerceFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
