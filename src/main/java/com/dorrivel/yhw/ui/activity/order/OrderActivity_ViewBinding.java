/*
 * Binds OrderActivity's tab layout, view pager and tab name array from a root view, and nulls the
 * view fields again on unbind. The view lookups use required-view helpers that throw if an id is
 * missing or the view has the wrong type.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity activity;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity activity) {
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity activity, View source) {
        this.activity = activity;
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        Resources res = source.getContext().getResources();
        // tabs is read straight from resources and is left untouched by unbind, since it holds no
        // view reference.
        activity.tabs = res.getStringArray(R.array.order_tab_name);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderActivity activity = this.activity;
        // A second unbind throws, because the first one nulls the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tabLayout = null;
        activity.viewPager = null;
    }
}
