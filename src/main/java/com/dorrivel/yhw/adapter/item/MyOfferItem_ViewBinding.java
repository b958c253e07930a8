/*
 * Binds a MyOfferItem to its row. Five views are found by id, two format strings are read from
 * resources into the item's fields, and unbind later drops the views. The item's fields are
 * package-private so this same-package class can write them, and they must be set before onConvert
 * runs.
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

public class MyOfferItem_ViewBinding implements Unbinder {
    private MyOfferItem target;

    @UiThread
    public MyOfferItem_ViewBinding(MyOfferItem target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is absent or the view has another type, and the
        // error names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
        target.pubilsh = Utils.findRequiredViewAsType(source, R.id.pubilsh, "field 'pubilsh'", TextView.class);
        target.myItemTotalprice = Utils.findRequiredViewAsType(source, R.id.my_item_total_price, "field 'myItemTotalprice'", TextView.class);
        target.myOfferImv = Utils.findRequiredViewAsType(source, R.id.my_offer_imv, "field 'myOfferImv'", ImageView.class);

        // The strings are read once here from the row's context, not on every bind.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.offerCount = res.getString(R.string.format_offer_count);
        target.mineQuotationPrice = res.getString(R.string.mine_quotation_price);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOfferItem target = this.target;
        // A repeated unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are reset; both strings stay set.
        target.title = null;
        target.offers = null;
        target.pubilsh = null;
        target.myItemTotalprice = null;
        target.myOfferImv = null;
    }
}
