/*
 * Wires the four @BindView fields of CircleTopicDetailsFragment to views found by id under the
 * given root, failing if a view is missing or has another type; unbind sets them back to null.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleTopicDetailsFragment_ViewBinding implements Unbinder {
    private CircleTopicDetailsFragment target;

    @UiThread
    public CircleTopicDetailsFragment_ViewBinding(CircleTopicDetailsFragment target, View source) {
        this.target = target;

        // Each lookup names its field, so a failure reports which binding broke.
        target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", EditText.class);
        target.releaseTv = Utils.findRequiredViewAsType(source, R.id.release_tv, "field 'releaseTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleTopicDetailsFragment target = this.target;
        // A second call to unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reviews = null;
        target.refresh = null;
        target.commentText = null;
        target.releaseTv = null;
    }
}
