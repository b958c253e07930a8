/*
 * Wires an EnterpriseMessageItem to its inflated row. The constructor looks up each of the ten
 * views by id and stores it in the item's matching field, and unbind clears those fields again.
 * The binder holds the item from construction until the first unbind, and a second unbind throws,
 * so each binder can be unbound only once.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseMessageItem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses a null value here to detect
     * that the bindings were already cleared.
     */
    private EnterpriseMessageItem target;

    @UiThread
    public EnterpriseMessageItem_ViewBinding(EnterpriseMessageItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is missing
        // from the layout or the view has a different type. The layout and these lookups must
        // therefore change together.
        target.historyLogoImg = Utils.findRequiredViewAsType(source, R.id.history_logo_img, "field 'historyLogoImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseMessageItem target = this.target;
        // A second unbind finds target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the item's references to the row's views while the item
        // object itself may live on.
        target.historyLogoImg = null;
        target.name = null;
        target.company = null;
        target.content = null;
        target.praise = null;
        target.time = null;
        target.contentLayout = null;
        target.messageImg = null;
        target.messageText = null;
        target.rightLayout = null;
    }
}
