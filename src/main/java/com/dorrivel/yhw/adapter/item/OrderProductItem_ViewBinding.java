/*
 * Binds the five views of an OrderProductItem row (image, product name, count, price and sku text)
 * and releases them again. The constructor looks up each view in the row by resource id and casts
 * it to its widget type, so the item's fields are set before it fills them. unbind sets the same
 * fields back to null and may run only once per binding.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderProductItem_ViewBinding implements Unbinder {
  private OrderProductItem target;

  @UiThread
  public OrderProductItem_ViewBinding(OrderProductItem target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the row layout has no view with that
    // id or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.skuArea = Utils.findRequiredViewAsType(source, R.id.sku_area, "field 'skuArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductItem target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.productName = null;
    target.productCount = null;
    target.price = null;
    target.skuArea = null;
  }
}
