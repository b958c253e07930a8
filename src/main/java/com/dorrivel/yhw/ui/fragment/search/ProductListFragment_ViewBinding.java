/*
 * Binds ProductListFragment's views and routes three clickable views to its onClick(View): the
 * sales text, the distance text and the f_price container. Each click passes the clicked view, so
 * the fragment switches on the view's id. The f_price view gets only a listener and no fragment
 * field, because the price text and arrows are separate bound views. unbind nulls every field and
 * detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  private View view2131296681;

  private View view2131296677;

  private View view2131296675;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // The sales text is both a bound field and a click source, so one lookup serves both and its
    // error message names each role.
    view = Utils.findRequiredView(source, R.id.f_sale_text, "field 'fSaleText' and method 'onClick'");
    target.fSaleText = Utils.castView(view, R.id.f_sale_text, "field 'fSaleText'", TextView.class);
    // Each clickable view is kept in a field so unbind can remove its listener even though the
    // fragment's references are cleared first.
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click forwards the view itself, because the fragment's onClick decides on
        // view.getId() among the three sort areas.
        target.onClick(p0);
      }
    });
    // The price text and both arrows are looked up without listeners; taps on them are expected to
    // reach the f_price container's handler.
    target.fPriceText = Utils.findRequiredViewAsType(source, R.id.f_price_text, "field 'fPriceText'", TextView.class);
    target.fPriceUp = Utils.findRequiredViewAsType(source, R.id.f_price_up, "field 'fPriceUp'", ImageView.class);
    target.fPriceDown = Utils.findRequiredViewAsType(source, R.id.f_price_down, "field 'fPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_distance_text, "field 'fDistanceText' and method 'onClick'");
    target.fDistanceText = Utils.castView(view, R.id.f_distance_text, "field 'fDistanceText'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.orderArea = Utils.findRequiredViewAsType(source, R.id.order_area, "field 'orderArea'", LinearLayout.class);
    // f_price is required only for its click handler, so it is found but never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.f_price, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fSaleText = null;
    target.fPriceText = null;
    target.fPriceUp = null;
    target.fPriceDown = null;
    target.fDistanceText = null;
    target.recyclerView = null;
    target.filterLayout = null;
    target.refresh = null;
    target.noGoods = null;
    target.orderArea = null;

    // Listeners are removed from the kept views so those views no longer hold a reference to the
    // fragment through the click callbacks.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
