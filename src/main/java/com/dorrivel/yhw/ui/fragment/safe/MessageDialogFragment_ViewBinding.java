/*
 * Binds MessageDialogFragment's views. The constructor finds each required view by id in the
 * inflated layout, assigns it to the fragment's fields, and puts debouncing click listeners on the
 * ok and cancel buttons that forward to the fragment's onClick. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can run only once.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MessageDialogFragment_ViewBinding implements Unbinder {
    private MessageDialogFragment fragment;
    private View okView;
    private View cancelView;

    @UiThread
    public MessageDialogFragment_ViewBinding(final MessageDialogFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has another type.
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        fragment.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View ok = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        fragment.ok = Utils.castView(ok, R.id.ok, "field 'ok'", Button.class);
        // The View is kept separately so unbind can still remove its listener after the fragment's
        // field is cleared.
        okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        fragment.cancel = Utils.castView(cancel, R.id.cancel, "field 'cancel'", Button.class);
        cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialogFragment target = this.fragment;
        // A second unbind finds the fragment already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.title = null;
        target.message = null;
        target.ok = null;
        target.cancel = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
