/*
 * Connects OrderCreateActivity's toolbar title and address manager views, and routes clicks on the
 * address manager to the activity's onClick. The clickable view is also kept in this class's own
 * field. That lets unbind detach the listener even after the activity's fields have been nulled.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderCreateActivity_ViewBinding implements Unbinder {
    private OrderCreateActivity activity;

    private View addressManagerView;

    @UiThread
    public OrderCreateActivity_ViewBinding(OrderCreateActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrderCreateActivity_ViewBinding(final OrderCreateActivity activity, View source) {
        this.activity = activity;
        activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // The description names both the field and the click method, so an error about a missing
        // view covers both uses.
        view = Utils.findRequiredView(source, R.id.address_manager, "field 'addressManager' and method 'onClick'");
        activity.addressManager = Utils.castView(view, R.id.address_manager, "field 'addressManager'", TextView.class);
        addressManagerView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, then forwards the clicked
        // view to the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderCreateActivity activity = this.activity;
        // A second unbind throws, because the first one clears the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.toolbarTitle = null;
        activity.addressManager = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        addressManagerView.setOnClickListener(null);
        addressManagerView = null;
    }
}
