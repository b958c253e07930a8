/*
 * Finds the eight bound views of a MessageHistoryItem row and stores them in the item's fields.
 * unbind nulls those fields and the target, and a second call throws IllegalStateException because
 * target is already null. No click listeners are wired here, because the row's click handler is
 * set in onConvert.
 */
package com.dorrivel.tribes_module.item.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class MessageHistoryItem_ViewBinding implements Unbinder {
    private MessageHistoryItem target;

    /**
     * Runs on the UI thread once the row is inflated. Each lookup is required and fails with the
     * quoted field name if the id is absent.
     */
    @UiThread
    public MessageHistoryItem_ViewBinding(MessageHistoryItem target, View source) {
        this.target = target;

        target.historyLogoImg = Utils.findRequiredViewAsType(source, R.id.history_logo_img, "field 'historyLogoImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // praise is looked up as an ImageView, so the row layout's praise view must be an
        // ImageView or this lookup throws.
        target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageHistoryItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyLogoImg = null;
        target.name = null;
        target.company = null;
        target.content = null;
        target.praise = null;
        target.time = null;
        target.messageImg = null;
        target.messageText = null;
    }
}
