/*
 * Binds RequirementDetailItem to its row. The constructor finds the title and desc TextViews and
 * the vLine and vBg views by id, and reads the format_m string into formatM. unbind sets the four
 * view fields to null.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementDetailItem_ViewBinding implements Unbinder {
    private RequirementDetailItem target;

    @UiThread
    public RequirementDetailItem_ViewBinding(RequirementDetailItem target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // vLine and vBg use plain findRequiredView because those fields are typed View, so no type
        // check is needed.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.vBg = Utils.findRequiredView(source, R.id.vBg, "field 'vBg'");

        target.formatM = source.getContext().getResources().getString(R.string.format_m);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementDetailItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Calling unbind a second time throws here.
        this.target = null;

        target.title = null;
        target.desc = null;
        target.vLine = null;
        target.vBg = null;
    }
}
