/*
 * Fills the fragment's recyclerView and refresh fields from the inflated view, and loads the
 * tribe_home_option_set typed array from the view's context resources. unbind clears the two view
 * fields and detaches the target.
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

public class TribeSettingFragment_ViewBinding implements Unbinder {
  private TribeSettingFragment target;

  @UiThread
  public TribeSettingFragment_ViewBinding(TribeSettingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The array comes from resources rather than from a view lookup, so it needs only the view's
    // context.
    target.tribeHomeOptionSet = source.getContext().getResources().obtainTypedArray(R.array.tribe_home_option_set);;
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeSettingFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
