/*
 * Connects BrowseListFragment's annotated fields and its home click handler to views found in the
 * inflated layout, and undoes this in unbind. The constructor fills the fields and the listener;
 * unbind nulls them and may run only once.
 */
package com.dorrivel.yhw.ui.fragment.browse;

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

public class BrowseListFragment_ViewBinding implements Unbinder {
  private BrowseListFragment target;

  private View homeView;

  @UiThread
  public BrowseListFragment_ViewBinding(final BrowseListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes the name of the field it fills, which is used in the error raised when a
    // required view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseListFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.refresh = null;

    // Removing the listener drops its reference to the fragment.
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
