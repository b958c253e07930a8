/*
 * Connects an OrderItem to its row view: the constructor looks up every bound view by id, casts it
 * into the target's fields and wires both action buttons to OrderItem.onClick. unbind reverses all
 * of this, so the constructor must run before onConvert uses the fields, and unbind may run only
 * once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderItem_ViewBinding implements Unbinder {
  private OrderItem target;

  /**
   * Kept so unbind can remove the click listener from the order_other_edit button; view2131297143
   * does the same for order_edit.
   */
  private View view2131297148;

  private View view2131297143;

  @UiThread
  public OrderItem_ViewBinding(final OrderItem target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or has another type,
    // so the layout must contain all of these views.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.llSimpleProduct = Utils.findRequiredViewAsType(source, R.id.ll_simple_product, "field 'llSimpleProduct'", LinearLayout.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_other_edit, "field 'orderOtherEdit' and method 'onClick'");
    target.orderOtherEdit = Utils.castView(view, R.id.order_other_edit, "field 'orderOtherEdit'", Button.class);
    view2131297148 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // one is handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_edit, "field 'orderEdit' and method 'onClick'");
    target.orderEdit = Utils.castView(view, R.id.order_edit, "field 'orderEdit'", Button.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderM = Utils.findRequiredViewAsType(source, R.id.order_m, "field 'orderM'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItem target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.orderStatus = null;
    target.productImage = null;
    target.productName = null;
    target.llSimpleProduct = null;
    target.imageList = null;
    target.productCount = null;
    target.orderOtherEdit = null;
    target.orderEdit = null;
    target.orderM = null;
    target.countDown = null;

    // The listeners are removed from the stored views so the buttons no longer reference the
    // target after unbinding.
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
