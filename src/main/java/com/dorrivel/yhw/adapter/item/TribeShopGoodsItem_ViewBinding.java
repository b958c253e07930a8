/*
 * Connects a TribeShopGoodsItem to its image, name and price views by id and fills its two price
 * format strings from resources. unbind drops the view references once and throws if called again.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribeShopGoodsItem_ViewBinding implements Unbinder {
  private TribeShopGoodsItem target;

  @UiThread
  public TribeShopGoodsItem_ViewBinding(TribeShopGoodsItem target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);

    // The format strings are read once here from the row view's context, so they reflect that
    // context at bind time and stay on the item after unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tribesPriceStr = res.getString(R.string.tribes_price);
    target.barterPrice = res.getString(R.string.barter_price);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeShopGoodsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
  }
}
