/*
 * Binds the image, name, count, price and sku text views of a PayOrderItem from its row view, and
 * nulls them on unbind. Each lookup checks that the view exists and has the expected widget type,
 * and otherwise fails with the quoted field name.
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

public class PayOrderItem_ViewBinding implements Unbinder {
  private PayOrderItem target;

  @UiThread
  public PayOrderItem_ViewBinding(PayOrderItem target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.skuArea = Utils.findRequiredViewAsType(source, R.id.sku_area, "field 'skuArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderItem target = this.target;
    // unbind is allowed once; after the first call target is null and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.productName = null;
    target.productCount = null;
    target.price = null;
    target.skuArea = null;
  }
}
