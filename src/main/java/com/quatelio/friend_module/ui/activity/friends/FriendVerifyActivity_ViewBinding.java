/*
 * Binds FriendVerifyActivity's three views, and routes taps on send and empty_text to one
 * onViewClicked(View) handler that branches on the view id. The one-argument constructor searches
 * the window's decor view; the two-argument one searches the given source. Both click listeners
 * are debounced. unbind clears the activity's fields, detaches both listeners, and can run only
 * once.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class FriendVerifyActivity_ViewBinding implements Unbinder {
    private FriendVerifyActivity target;

    /**
     * Kept, like emptyTextView, only so that unbind can remove its click listener.
     */
    private View sendView;

    private View emptyTextView;

    @UiThread
    public FriendVerifyActivity_ViewBinding(FriendVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendVerifyActivity_ViewBinding(final FriendVerifyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout without R.id.send fails here, and the message names the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view along so the shared handler can branch on its id.
                target.onViewClicked(v);
            }
        });
        // sendInfo has no listener, so it is found and cast in one step and no extra reference is
        // kept.
        target.sendInfo = Utils.findRequiredViewAsType(source, R.id.send_info, "field 'sendInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText' and method 'onViewClicked'");
        target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'", ImageView.class);
        emptyTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendVerifyActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.send = null;
        target.sendInfo = null;
        target.emptyText = null;

        // Removes the listeners so that the debounced callbacks no longer hold the activity after
        // unbinding.
        sendView.setOnClickListener(null);
        sendView = null;
        emptyTextView.setOnClickListener(null);
        emptyTextView = null;
    }
}
