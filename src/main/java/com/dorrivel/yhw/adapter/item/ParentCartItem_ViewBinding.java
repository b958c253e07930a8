/*
 * Binds the shop checkbox, shop name and nested goods RecyclerView of a ParentCartItem from its
 * row view, and nulls them again on unbind. Each lookup fails with the quoted field name when a
 * view is missing or has another type.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ParentCartItem_ViewBinding implements Unbinder {
  private ParentCartItem target;

  @UiThread
  public ParentCartItem_ViewBinding(ParentCartItem target, View source) {
    this.target = target;

    target.selectShop = Utils.findRequiredViewAsType(source, R.id.select_shop, "field 'selectShop'", CheckBox.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCartItem target = this.target;
    // unbind can succeed only once; a repeated call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectShop = null;
    target.shopName = null;
    target.carList = null;
  }
}
