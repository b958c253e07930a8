/*
 * Connects the application list fragment's search box, list and refresh layout to views in its
 * inflated layout. None of these views gets a click handler here, so `unbind` has only the three
 * fields to clear, and it throws if called twice.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyForJoinTribalFragment_ViewBinding implements Unbinder {
  private ApplyForJoinTribalFragment target;

  @UiThread
  public ApplyForJoinTribalFragment_ViewBinding(ApplyForJoinTribalFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForJoinTribalFragment target = this.target;
    // `target` is nulled first, so this check catches a second `unbind` call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the binding from keeping the fragment's views after unbind.
    target.search = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
