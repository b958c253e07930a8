/*
 * Binds NoticeDialog's views. The constructor finds the title, left, right and cancel views in the
 * inflated source and fills the target's fields. Each click goes to target.onClick through
 * DebouncingOnClickListener, which drops clicks that come too soon after one already handled.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.dorrivel.yhw.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    /**
     * Kept so unbind can remove the click listeners from the same views.
     */
    private View leftView;
    private View rightView;
    private View cancelView;

    @UiThread
    public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups throw with the quoted description if the id is missing from the
        // layout.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", Button.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", Button.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cancel has no field on the target; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDialog target = this.target;
        // The target is nulled before anything else, so a repeat call is caught by the check
        // above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.left = null;
        target.right = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
