/*
 * Wires ProductItem to its row view by finding six views by id and assigning them to the item's
 * fields. unbind clears those six fields again.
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

public class ProductItem_ViewBinding implements Unbinder {
    private ProductItem target;

    @UiThread
    public ProductItem_ViewBinding(ProductItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so the layout and these fields must stay in
        // step.
        target.plImage = Utils.findRequiredViewAsType(source, R.id.pl_image, "field 'plImage'", ImageView.class);
        target.plName = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'plName'", TextView.class);
        target.plPrice = Utils.findRequiredViewAsType(source, R.id.pl_price, "field 'plPrice'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.cashImg = Utils.findRequiredViewAsType(source, R.id.cash_img, "field 'cashImg'", ImageView.class);
        target.pickGoods = Utils.findRequiredViewAsType(source, R.id.pick_goods, "field 'pickGoods'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductItem target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plImage = null;
        target.plName = null;
        target.plPrice = null;
        target.distance = null;
        target.cashImg = null;
        target.pickGoods = null;
    }
}
