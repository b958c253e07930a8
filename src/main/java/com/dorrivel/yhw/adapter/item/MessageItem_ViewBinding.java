/*
 * Assigns the date, title and desc views of a MessageItem from its row by id, and clears them
 * again in unbind. Each binding can be unbound only once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MessageItem_ViewBinding implements Unbinder {
    private MessageItem target;

    @UiThread
    public MessageItem_ViewBinding(MessageItem target, View source) {
        this.target = target;

        // Each view must exist in the row as a TextView, otherwise binding fails during
        // construction.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageItem target = this.target;
        // The target is cleared before the fields, which makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.title = null;
        target.desc = null;

    }
}
