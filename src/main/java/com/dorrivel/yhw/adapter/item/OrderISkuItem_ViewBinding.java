/*
 * Connects an OrderISkuItem to its row view: the constructor finds sku_val in the source view,
 * failing if it is missing, and stores it in skuVal. unbind nulls that field and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderISkuItem_ViewBinding implements Unbinder {
  private OrderISkuItem target;

  @UiThread
  public OrderISkuItem_ViewBinding(OrderISkuItem target, View source) {
    this.target = target;

    target.skuVal = Utils.findRequiredViewAsType(source, R.id.sku_val, "field 'skuVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderISkuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuVal = null;
  }
}
