/*
 * Binds SearchFriendActivity's search box, clear image and list, and sends taps on the clear image
 * and the back view to its shared onViewClicked(View). The back view is looked up only to attach
 * its listener; no activity field holds it. unbind clears the three fields, detaches both
 * listeners, and fails if called a second time.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
    private SearchFriendActivity target;

    private View emptyTextView;

    /**
     * Kept only so that unbind can remove the back listener, since the activity has no field for
     * this view.
     */
    private View backView;

    @UiThread
    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and checks its class in one step. A missing view
        // or a view of the wrong class fails here, with the field name in the message.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText' and method 'onViewClicked'");
        target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'", ImageView.class);
        emptyTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The message names only the method, because no field is bound to this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        SearchFriendActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.emptyText = null;
        target.recyclerView = null;

        // Detaches both listeners so the views stop holding the activity once bindings are
        // cleared.
        emptyTextView.setOnClickListener(null);
        emptyTextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
