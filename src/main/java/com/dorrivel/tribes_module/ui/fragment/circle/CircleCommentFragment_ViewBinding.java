/*
 * Binds CircleCommentFragment's input field and send button under a root view and routes send
 * clicks to onViewClicked through a DebouncingOnClickListener. It also copies the
 * be_returned_name_hint string into the fragment. unbind nulls both view fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CircleCommentFragment_ViewBinding implements Unbinder {
    private CircleCommentFragment target;

    private View sendBtnView;

    @UiThread
    public CircleCommentFragment_ViewBinding(final CircleCommentFragment target, View source) {
        this.target = target;

        View view;
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
        // The raw view is kept so unbind can remove the listener after the fragment's field is
        // nulled.
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        Context context = source.getContext();
        // The hint is read once from the resources of the root view's context when binding
        // happens.
        target.beReturnedNameHint = context.getResources().getString(R.string.be_returned_name_hint);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
        target.sendBtn = null;

        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
