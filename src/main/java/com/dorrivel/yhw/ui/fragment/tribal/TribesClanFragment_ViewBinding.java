/*
 * Connects a TribesClanFragment to its inflated layout: it looks up each annotated view by id,
 * casts it into the fragment's field and loads the title format string. It also routes the back
 * and ranking clicks to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and the two click listeners. A second unbind throws.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribesClanFragment_ViewBinding implements Unbinder {
    private TribesClanFragment target;

    /**
     * Views with click listeners are kept so unbind can detach their listeners.
     */
    private View toolbarBackView;
    private View toolbarRankingView;

    @UiThread
    public TribesClanFragment_ViewBinding(final TribesClanFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in the message, if the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a double
        // tap does not finish twice or open two ranking screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_ranking, "field 'toolbarRanking' and method 'onViewClicked'");
        target.toolbarRanking = Utils.castView(view, R.id.toolbar_ranking, "field 'toolbarRanking'", TextView.class);
        toolbarRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The string is resolved once at bind time, and unbind leaves it in place.
        target.titleFormat = source.getContext().getResources().getString(R.string.format_tribes_family_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribesClanFragment target = this.target;
        // The target is cleared before the fields, so a second call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarRanking = null;
        target.search = null;
        target.toolbar = null;
        target.expandableListView = null;
        target.refresh = null;

        // Removing the listeners drops their references to the fragment held by the views.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarRankingView.setOnClickListener(null);
        toolbarRankingView = null;
    }
}
