/*
 * Binds the views of a CategoryFragment's layout to that fragment's fields and routes clicks on
 * the search, scan and refurbished views to the fragment's single onClick method, which receives
 * the clicked view and so can tell them apart by id. The constructor runs on the UI thread against
 * an inflated layout that must contain every listed id. unbind reverses the binding exactly once,
 * clearing the fragment's view fields and detaching the three listeners.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.view.VerticalTabLayout.VerticalTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then fails.
   */
  private CategoryFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View caSearchView;

  private View scanView;

  private View refurbishedView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message, so a layout missing this id fails binding at once instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.ca_search, "field 'caSearch' and method 'onClick'");
    target.caSearch = Utils.castView(view, R.id.ca_search, "field 'caSearch'", TextView.class);
    caSearchView = view;
    // The debouncing listener drops rapid repeat taps, and the anonymous class captures target,
    // which is why unbind must clear it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lookup and type cast in one call; a view of a different class under this id makes binding
    // throw rather than produce a wrong-typed field.
    target.verticalOptionsTab = Utils.findRequiredViewAsType(source, R.id.vertical_options_tab, "field 'verticalOptionsTab'", VerticalTabLayout.class);
    target.categoryListItem = Utils.findRequiredViewAsType(source, R.id.category_list_item, "field 'categoryListItem'", RecyclerView.class);
    target.leftRefresh = Utils.findRequiredViewAsType(source, R.id.left_refresh, "field 'leftRefresh'", SmartRefreshLayout.class);
    target.rightRefresh = Utils.findRequiredViewAsType(source, R.id.right_refresh, "field 'rightRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.refurbished, "field 'refurbished' and method 'onClick'");
    target.refurbished = Utils.castView(view, R.id.refurbished, "field 'refurbished'", Button.class);
    refurbishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.notNetworkLayout = Utils.findRequiredViewAsType(source, R.id.not_network_layout, "field 'notNetworkLayout'", LinearLayout.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Guards against a double unbind; the fragment reference is cleared before its fields so this
    // check works on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caSearch = null;
    target.scan = null;
    target.verticalOptionsTab = null;
    target.categoryListItem = null;
    target.leftRefresh = null;
    target.rightRefresh = null;
    target.refurbished = null;
    target.notNetworkLayout = null;
    target.categoryLayout = null;

    // Removing the listener drops the view's hold on the captured fragment, so the fragment can be
    // collected even if the view outlives it.
    caSearchView.setOnClickListener(null);
    caSearchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    refurbishedView.setOnClickListener(null);
    refurbishedView = null;
  }
}
