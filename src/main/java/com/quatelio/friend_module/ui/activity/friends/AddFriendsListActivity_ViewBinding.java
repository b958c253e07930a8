/*
 * Connects AddFriendsListActivity's add_friends view to its field and click handler. The
 * constructor looks the view up, casts it into target.addFriends and attaches a debounced listener
 * that calls onViewClicked. unbind clears the field and the listener again. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Each
 * binding can be unbound only once.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class AddFriendsListActivity_ViewBinding implements Unbinder {
    private AddFriendsListActivity target;

    /**
     * Kept so that unbind can detach the listener after the activity's field has been cleared.
     */
    private View addFriendsView;

    @UiThread
    public AddFriendsListActivity_ViewBinding(AddFriendsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendsListActivity_ViewBinding(final AddFriendsListActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout has no add_friends view, and the message names the field
        // and the method bound to it.
        view = Utils.findRequiredView(source, R.id.add_friends, "field 'addFriends' and method 'onViewClicked'");
        target.addFriends = Utils.castView(view, R.id.add_friends, "field 'addFriends'", ImageView.class);
        addFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendsListActivity target = this.target;
        // The first unbind set target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addFriends = null;

        addFriendsView.setOnClickListener(null);
        addFriendsView = null;
    }
}
