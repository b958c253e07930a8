/*
 * Connects ShopInfoFragment to its layout. Each bound view is looked up by id in source and stored
 * in the fragment's field. Five views, namely instant, call, endorse, follow and info_or_list,
 * forward debounced clicks to the fragment's onClick(View), which tells them apart by id.
 * info_or_list gets only a listener and no field. unbind may run once: it nulls the fields, then
 * removes the listeners through the view references kept here, since the fragment's own fields are
 * already cleared by then.
 */
package com.dorrivel.yhw.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    private ShopInfoFragment target;

    /**
     * These references exist only so unbind can remove click listeners; viewInfoOrList in
     * particular has no fragment field to reach it through.
     */
    private View viewInstant;
    private View viewCall;
    private View viewEndorse;
    private View viewFollow;
    private View viewInfoOrList;

    @UiThread
    public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so an error for a missing view reports
        // everything that depended on it.
        view = Utils.findRequiredView(source, R.id.instant, "field 'instant' and method 'onClick'");
        target.instant = Utils.castView(view, R.id.instant, "field 'instant'", TextView.class);
        viewInstant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; passing it on lets one onClick distinguish all five ids.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast to their type in one step.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
        target.gradeArea = Utils.findRequiredViewAsType(source, R.id.grade_area, "field 'gradeArea'", LinearLayout.class);
        target.medalArea = Utils.findRequiredViewAsType(source, R.id.medal_area, "field 'medalArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.endorse, "field 'endorse' and method 'onClick'");
        target.endorse = Utils.castView(view, R.id.endorse, "field 'endorse'", TextView.class);
        viewEndorse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopId = Utils.findRequiredViewAsType(source, R.id.shop_id, "field 'shopId'", TextView.class);
        target.shopMember = Utils.findRequiredViewAsType(source, R.id.shop_member, "field 'shopMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
        target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.endorseView = Utils.findRequiredViewAsType(source, R.id.endorse_view, "field 'endorseView'", RecyclerView.class);
        // Bound only for its click; the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.info_or_list, "method 'onClick'");
        viewInfoOrList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopInfoFragment target = this.target;
        // Without this guard, a second unbind would call setOnClickListener on references already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instant = null;
        target.call = null;
        target.bottomBar = null;
        target.gradeArea = null;
        target.medalArea = null;
        target.endorse = null;
        target.contactName = null;
        target.contactAddress = null;
        target.toolbar = null;
        target.shopImg = null;
        target.shopName = null;
        target.shopId = null;
        target.shopMember = null;
        target.follow = null;
        target.endorseView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which captures the fragment.
        viewInstant.setOnClickListener(null);
        viewInstant = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewEndorse.setOnClickListener(null);
        viewEndorse = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewInfoOrList.setOnClickListener(null);
        viewInfoOrList = null;
    }
}
