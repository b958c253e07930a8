/*
 * Finds the six bound views of a CircleTopicCommentItem row and stores them in the item's fields.
 * unbind nulls those fields and the target, and throws IllegalStateException if it is called
 * again. No click listeners are wired here, because the row's click handler is set in onConvert.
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

public class CircleTopicCommentItem_ViewBinding implements Unbinder {
    private CircleTopicCommentItem target;

    @UiThread
    public CircleTopicCommentItem_ViewBinding(CircleTopicCommentItem target, View source) {
        this.target = target;

        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.headNames = Utils.findRequiredViewAsType(source, R.id.head_names, "field 'headNames'", TextView.class);
        target.headCompany = Utils.findRequiredViewAsType(source, R.id.head_company, "field 'headCompany'", TextView.class);
        target.headContent = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'headContent'", TextView.class);
        target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleTopicCommentItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.images = null;
        target.headImg = null;
        target.headNames = null;
        target.headCompany = null;
        target.headContent = null;
        target.headTime = null;
    }
}
