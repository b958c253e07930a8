/*
 * Binds TribesFragment's ButterKnife fields: the constructor finds each required view by id and
 * assigns it to the fragment, sends refurbished clicks to onViewClicked through a debouncing
 * listener and loads the head title array. unbind nulls those view fields and removes the
 * listener, and may run only once.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribesFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    private TribesFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View refurbishedView;

    @UiThread
    public TribesFragment_ViewBinding(final TribesFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when the view is absent or of another type; the quoted
        // field text goes into that error's message.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tribesDiversificationList = Utils.findRequiredViewAsType(view, R.id.tribes_diversification_list, "field 'tribesDiversificationList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.notNetworkLayout = Utils.findRequiredViewAsType(view, R.id.not_network_layout, "field 'notNetworkLayout'", LinearLayout.class);
        View view1 = Utils.findRequiredView(view, R.id.refurbished, "field 'refurbished' and method 'onViewClicked'");
        target.refurbished = Utils.castView(view1, R.id.refurbished, "field 'refurbished'", Button.class);
        refurbishedView = view1;
        // The debouncing listener drops a click that comes right after another, so quick taps do
        // not start several reloads.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.detailTitles = view.getContext().getResources().obtainTypedArray(R.array.tribes_head_list);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribesFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tribesDiversificationList = null;
        target.refresh = null;
        target.notNetworkLayout = null;
        target.refurbished = null;

        refurbishedView.setOnClickListener(null);
        refurbishedView = null;
    }
}
