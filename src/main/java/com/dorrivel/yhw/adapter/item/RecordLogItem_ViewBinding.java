/*
 * Connects RecordLogItem to its row view. The constructor finds the five TextViews by id and reads
 * the order_on_unit string from the view's resources into orderOnUnit. unbind sets the five view
 * fields to null and rejects a second call.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RecordLogItem_ViewBinding implements Unbinder {
    private RecordLogItem target;

    @UiThread
    public RecordLogItem_ViewBinding(RecordLogItem target, View source) {
        this.target = target;

        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.createAt = Utils.findRequiredViewAsType(source, R.id.create_at, "field 'createAt'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
        target.corporationName = Utils.findRequiredViewAsType(source, R.id.corporation_name, "field 'corporationName'", TextView.class);

        // The string is read once per binding from the source view's context, so it comes from
        // that context's resources and locale.
        target.orderOnUnit = source.getContext().getResources().getString(R.string.order_on_unit);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordLogItem target = this.target;
        // A null target means unbind already ran, so this call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remark = null;
        target.createAt = null;
        target.money = null;
        target.orderNoTv = null;
        target.corporationName = null;
    }

}
