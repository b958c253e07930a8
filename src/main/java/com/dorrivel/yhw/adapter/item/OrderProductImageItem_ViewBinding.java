/*
 * Connects an OrderProductImageItem to its cell: the constructor finds product_image in the source
 * view, failing if it is absent, and stores it in productImage. unbind nulls that field and clears
 * the target, so calling unbind twice throws IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderProductImageItem_ViewBinding implements Unbinder {
  private OrderProductImageItem target;

  @UiThread
  public OrderProductImageItem_ViewBinding(OrderProductImageItem target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductImageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
  }
}
