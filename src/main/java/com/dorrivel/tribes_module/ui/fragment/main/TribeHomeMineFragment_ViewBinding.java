/*
 * Connects TribeHomeMineFragment's annotated fields to its layout. The constructor looks up the
 * toolbar, list and refresh views under the given root view and loads the two menu arrays from
 * that view's resources. unbind clears the view fields and can run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribeHomeMineFragment_ViewBinding implements Unbinder {
  private TribeHomeMineFragment target;

  @UiThread
  public TribeHomeMineFragment_ViewBinding(TribeHomeMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so the layout and fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays come from the root view's context resources, not from the fragment itself.
    target.tribeHomeMineList = res.obtainTypedArray(R.array.tribe_home_mine_list);
    target.tribeHomeMineIconList = res.obtainTypedArray(R.array.tribe_home_mine_icon_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeHomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a second unbind hits the exception above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
