/*
 * Fills the five bound views of an EnterpriseShowCommentItem from its inflated row and clears them
 * on unbind. No click listeners are attached here, because the row sets its own listener in
 * onConvert.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseShowCommentItem_ViewBinding implements Unbinder {
    private EnterpriseShowCommentItem target;

    @UiThread
    public EnterpriseShowCommentItem_ViewBinding(EnterpriseShowCommentItem target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, at bind time, with the quoted field
        // description.
        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
        target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
        target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
        target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseShowCommentItem target = this.target;
        // Throws on a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.images = null;
        target.commentImg = null;
        target.commentName = null;
        target.commentTime = null;
        target.commentText = null;
    }
}
