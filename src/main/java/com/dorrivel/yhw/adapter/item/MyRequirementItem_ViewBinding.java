/*
 * Connects a MyRequirementItem to its row. The constructor finds five views by id and reads the
 * offer-count format string, and unbind releases the views. The item's fields are package-private
 * so this same-package class can fill them, and this must happen before onConvert runs.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MyRequirementItem_ViewBinding implements Unbinder {
    private MyRequirementItem target;

    @UiThread
    public MyRequirementItem_ViewBinding(MyRequirementItem target, View source) {
        this.target = target;

        // These are required lookups: a missing or mistyped view stops binding with an error that
        // names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.pubilsh = Utils.findRequiredViewAsType(source, R.id.pubilsh, "field 'pubilsh'", TextView.class);
        target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
        target.myRequirementImage = Utils.findRequiredViewAsType(source, R.id.my_requirement_image, "field 'myRequirementImage'", ImageView.class);

        // The string comes from the resources of the row view's context.
        Resources res = source.getContext().getResources();
        target.offerCount = res.getString(R.string.format_offer_count);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyRequirementItem target = this.target;
        // Clearing the target first means a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // offerCount is left set; only the views are cleared.
        target.title = null;
        target.status = null;
        target.pubilsh = null;
        target.offers = null;
        target.myRequirementImage = null;
    }
}
