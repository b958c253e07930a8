/*
 * Binds the four views of a ShopFavouriteItemN row to the item's fields by id and clears them
 * again on unbind, in the ButterKnife style. No click listeners are set here; the item sets its
 * own in onConvert.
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

public class ShopFavouriteItemN_ViewBinding implements Unbinder {
  private ShopFavouriteItemN target;

  @UiThread
  public ShopFavouriteItemN_ViewBinding(ShopFavouriteItemN target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that
    // doesn't match fails when the row is bound.
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.collectName = Utils.findRequiredViewAsType(source, R.id.collect_name, "field 'collectName'", TextView.class);
    target.collectDesc = Utils.findRequiredViewAsType(source, R.id.collect_desc, "field 'collectDesc'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFavouriteItemN target = this.target;
    // Unbinding twice throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectImg = null;
    target.collectName = null;
    target.collectDesc = null;
    target.delete = null;
  }
}
