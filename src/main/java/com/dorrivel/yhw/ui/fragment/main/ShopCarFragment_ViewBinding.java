/*
 * Connects ShopCarFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view by id into the fragment's fields and routes clicks on the submit and reload buttons to the
 * fragment's onClick. unbind reverses all of it and may run once only: a second call throws
 * because target is already null.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopCarFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View carSubmitView;

  private View refurbishedView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatched layout fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.carTotal = Utils.findRequiredViewAsType(source, R.id.car_total, "field 'carTotal'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.notNetworkLayout = Utils.findRequiredViewAsType(source, R.id.not_network_layout, "field 'notNetworkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_submit, "method 'onClick'");
    carSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so a double tap on
    // submit does not open two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refurbished, "method 'onClick'");
    refurbishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected while the fragment lives on; code
    // that runs afterwards must check these fields for null, as updateTotal does for carTotal.
    target.recyclerView = null;
    target.carTotal = null;
    target.bottomBar = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refresh = null;
    target.notNetworkLayout = null;

    carSubmitView.setOnClickListener(null);
    carSubmitView = null;
    refurbishedView.setOnClickListener(null);
    refurbishedView = null;
  }
}
