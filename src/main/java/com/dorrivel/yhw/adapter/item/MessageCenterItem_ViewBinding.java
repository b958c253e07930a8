/*
 * Wires a MessageCenterItem to its inflated row. The constructor looks up five views by id and
 * loads the icon array and the empty-message string into the item's fields; unbind detaches the
 * views again. The item's fields are package-private so this same-package class can assign them
 * directly, and all of them must be set before onConvert uses them.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MessageCenterItem_ViewBinding implements Unbinder {
    private MessageCenterItem target;

    @UiThread
    public MessageCenterItem_ViewBinding(MessageCenterItem target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type in the row. The quoted field name
        // identifies which binding failed in the error.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resources are taken from the row view's context, so they follow that context's
        // configuration.
        target.icons = res.obtainTypedArray(R.array.message_center_icon);
        target.notMessage = res.getString(R.string.tab_not_message);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageCenterItem target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are reset; icons and notMessage keep their values.
        target.parentView = null;
        target.icon = null;
        target.messageCount = null;
        target.title = null;
        target.desc = null;

    }
}
