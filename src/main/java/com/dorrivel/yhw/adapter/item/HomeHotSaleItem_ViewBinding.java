/*
 * Assigns HomeHotSaleItem's one ImageView from the source view and nulls it on unbind; a second
 * unbind throws.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeHotSaleItem_ViewBinding implements Unbinder {
  private HomeHotSaleItem target;

  @UiThread
  public HomeHotSaleItem_ViewBinding(HomeHotSaleItem target, View source) {
    this.target = target;

    // A missing id or the wrong view type raises IllegalStateException here.
    target.homeHotSaleImg = Utils.findRequiredViewAsType(source, R.id.home_hot_sale_img, "field 'homeHotSaleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotSaleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so any later unbind hits the guard above.
    this.target = null;

    target.homeHotSaleImg = null;
  }
}
