/*
 * Attaches RecommendShopItem to its row by finding the shop_img ImageView by id and assigning it
 * to the item's shopImg field; unbind sets that field back to null.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RecommendShopItem_ViewBinding implements Unbinder {
    private RecommendShopItem target;

    @UiThread
    public RecommendShopItem_ViewBinding(RecommendShopItem target, View source) {
        this.target = target;

        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendShopItem target = this.target;
        // Throws on a repeated unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopImg = null;
    }
}
