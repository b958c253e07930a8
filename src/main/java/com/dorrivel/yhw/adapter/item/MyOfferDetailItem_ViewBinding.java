/*
 * Attaches the four text views and the thumbnail of a MyOfferDetailItem from its row by id, and
 * detaches them in unbind. The item's package-private fields are written directly here, so these
 * assignments must finish before onConvert runs.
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

public class MyOfferDetailItem_ViewBinding implements Unbinder {
    private MyOfferDetailItem target;

    @UiThread
    public MyOfferDetailItem_ViewBinding(MyOfferDetailItem target, View source) {
        this.target = target;

        // These are required lookups: a missing id, or a view of another type, aborts the binding
        // with a message that names the field.
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tvTerm, "field 'tvTerm'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
        target.tvContain = Utils.findRequiredViewAsType(source, R.id.tvContain, "field 'tvContain'", TextView.class);
        target.ivThum = Utils.findRequiredViewAsType(source, R.id.ivThum, "field 'ivThum'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOfferDetailItem target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOffer = null;
        target.tvTerm = null;
        target.tvExplain = null;
        target.tvContain = null;
        target.ivThum = null;
    }
}
