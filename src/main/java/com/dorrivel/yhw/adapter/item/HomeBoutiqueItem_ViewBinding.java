/*
 * Fills HomeBoutiqueItem's one ImageView field from the source view and clears it on unbind. No
 * click listener is set here, because the item sets its own in onConvert.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeBoutiqueItem_ViewBinding implements Unbinder {
  private HomeBoutiqueItem target;

  @UiThread
  public HomeBoutiqueItem_ViewBinding(HomeBoutiqueItem target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not an ImageView.
    target.homeBoutiqueImg = Utils.findRequiredViewAsType(source, R.id.home_boutique_img, "field 'homeBoutiqueImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBoutiqueItem target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBoutiqueImg = null;
  }
}
