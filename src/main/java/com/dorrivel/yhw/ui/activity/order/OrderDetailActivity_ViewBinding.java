/*
 * Fills OrderDetailActivity's toolbar title and customer service button fields from a root view,
 * and nulls both again on unbind. Each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity activity;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }


    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
        this.activity = activity;
        activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        activity.detailCustomer = Utils.findRequiredViewAsType(source, R.id.detail_customer, "field 'detailCustomer'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailActivity activity = this.activity;
        // A second unbind throws, because the first one clears the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.toolbarTitle = null;
        activity.detailCustomer = null;
    }
}
