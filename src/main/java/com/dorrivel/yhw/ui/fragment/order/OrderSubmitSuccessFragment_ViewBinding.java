/*
 * Binds the success fragment's two text views and sends clicks on the "my order" and "home" views
 * to its onClick method. The constructor works on an inflated root view; unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderSubmitSuccessFragment_ViewBinding implements Unbinder {
  private OrderSubmitSuccessFragment target;

  /**
   * The click-only views have no field on the fragment, so these references are the only way
   * unbind can reach them.
   */
  private View myOrderView;

  private View homeView;

  @UiThread
  public OrderSubmitSuccessFragment_ViewBinding(final OrderSubmitSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    // Found untyped with a message naming only the method, since this view is used just for its
    // click.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views call the same onClick, which picks the action by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitSuccessFragment target = this.target;
    // Clearing target first makes any later unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.orderNum = null;

    // Detaching the listeners releases their captured reference to the fragment.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
