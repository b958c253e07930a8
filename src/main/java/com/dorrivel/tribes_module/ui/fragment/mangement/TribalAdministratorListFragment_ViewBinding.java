/*
 * Connects TribalAdministratorListFragment's list, refresh layout and add button to views in the
 * inflated layout, and forwards add-button clicks to onViewClicked. The constructor looks up each
 * view by id and type, failing at once if one is missing or of the wrong type. The button view is
 * also kept in addAdministratorsView so that unbind can remove its click listener. unbind also
 * nulls the fragment's fields and the target, and throws if it is called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribalAdministratorListFragment_ViewBinding implements Unbinder {
    private TribalAdministratorListFragment target;

    /**
     * Held only so that unbind can detach the click listener from the same view it was set on.
     */
    private View addAdministratorsView;

    @UiThread
    public TribalAdministratorListFragment_ViewBinding(final TribalAdministratorListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add_administrators, "field 'addAdministrators' and method 'onViewClicked'");
        target.addAdministrators = Utils.castView(view, R.id.add_administrators, "field 'addAdministrators'", Button.class);
        addAdministratorsView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap starts the add screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TribalAdministratorListFragment target = this.target;
        // A null target means the bindings were already cleared; throwing here avoids touching the
        // released views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.addAdministrators = null;

        // Removing the listener keeps the view from calling back into a fragment that has been
        // unbound.
        addAdministratorsView.setOnClickListener(null);
        addAdministratorsView = null;
    }
}
