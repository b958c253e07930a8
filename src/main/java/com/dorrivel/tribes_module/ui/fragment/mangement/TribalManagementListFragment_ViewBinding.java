/*
 * Binds the list fragment's recycler view, refresh layout and create button. Button clicks go to
 * onViewClicked() through a debouncing listener. unbind clears those fields and the listener, and
 * it throws if called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribalManagementListFragment_ViewBinding implements Unbinder {
  private TribalManagementListFragment target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View viewFoundTribal;

  @UiThread
  public TribalManagementListFragment_ViewBinding(final TribalManagementListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.found_tribal, "field 'foundTribal' and method 'onViewClicked'");
    target.foundTribal = Utils.castView(view, R.id.found_tribal, "field 'foundTribal'", Button.class);
    viewFoundTribal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, since it is wired to just this one view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalManagementListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.foundTribal = null;

    viewFoundTribal.setOnClickListener(null);
    viewFoundTribal = null;
  }
}
