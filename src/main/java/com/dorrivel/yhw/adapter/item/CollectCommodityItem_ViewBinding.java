/*
 * Looks up the image, name and price views of a CollectCommodityItem row by id and stores them in
 * its fields; unbind clears those fields once.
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

public class CollectCommodityItem_ViewBinding implements Unbinder {
  private CollectCommodityItem target;

  @UiThread
  public CollectCommodityItem_ViewBinding(CollectCommodityItem target, View source) {
    this.target = target;

    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.collectName = Utils.findRequiredViewAsType(source, R.id.collect_name, "field 'collectName'", TextView.class);
    target.collectPrice = Utils.findRequiredViewAsType(source, R.id.collect_price, "field 'collectPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCommodityItem target = this.target;
    // A cleared binding has a null target, so a repeated unbind throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectImg = null;
    target.collectName = null;
    target.collectPrice = null;
  }
}
