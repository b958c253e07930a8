/*
 * Connects CollectListFragment's views and its home click handler from the inflated layout, and
 * loads its tab-name string array from resources. unbind clears the view fields and the click
 * listener, and may run only once.
 */
package com.dorrivel.yhw.ui.fragment.collect;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectListFragment_ViewBinding implements Unbinder {
  private CollectListFragment target;

  private View homeView;

  @UiThread
  public CollectListFragment_ViewBinding(final CollectListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
    // DebouncingOnClickListener drops rapid repeat taps; the tapped view is passed on so onClick
    // can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tabNames come from the resources of the source view's context, not from a view lookup, and
    // unbind leaves them set.
    Context context = source.getContext();
    target.tabNames = context.getResources().getStringArray(R.array.collect_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.noData = null;

    // Removing the listener drops its reference to the fragment.
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
