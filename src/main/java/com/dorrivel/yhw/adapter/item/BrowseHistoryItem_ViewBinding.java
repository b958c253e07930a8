/*
 * Fills the product image, name and price fields of a BrowseHistoryItem from the row view by id,
 * then clears them and the target reference on unbind.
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

public class BrowseHistoryItem_ViewBinding implements Unbinder {
  private BrowseHistoryItem target;

  @UiThread
  public BrowseHistoryItem_ViewBinding(BrowseHistoryItem target, View source) {
    this.target = target;

    // Each lookup throws at construction if the layout lacks the id or the view is of another
    // type.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
  }
}
