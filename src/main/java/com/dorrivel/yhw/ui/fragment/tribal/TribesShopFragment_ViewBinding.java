/*
 * Wires a TribesShopFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's field, and attaches debounced click listeners to the search
 * and back views. Both listeners forward to the same onViewClicked, which has to tell them apart
 * by the view it receives. unbind reverses this by nulling the fragment's fields and detaching the
 * two listeners, and it may run only once because a second call finds target already cleared and
 * throws.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribesShopFragment_ViewBinding implements Unbinder {
  private TribesShopFragment target;

  /**
   * This separate reference lets unbind detach the search listener after the fragment's own search
   * field has already been set to null.
   */
  private View viewSearch;

  private View viewBack;

  @UiThread
  public TribesShopFragment_ViewBinding(final TribesShopFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message when the id is missing from source or
    // the view is not of the requested type.
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'shopRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesShopFragment target = this.target;
    // Guards against a double unbind, since the fields below would otherwise be cleared against a
    // target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSearch = null;
    target.search = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.back = null;
    target.shopRefresh = null;

    // Listeners are detached after the fields are cleared, using the kept view references, so the
    // views stop holding anonymous classes that capture the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
