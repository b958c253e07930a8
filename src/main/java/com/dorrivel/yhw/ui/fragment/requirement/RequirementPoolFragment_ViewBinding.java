/*
 * Connects RequirementPoolFragment's annotated fields to views in its layout and sends clicks to
 * its onClick method. The constructor looks up each view by id and casts it to the field's
 * declared type. For the six clickable ids it keeps the view in a field of its own and sets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this by nulling the
 * fragment's view fields, removing those six listeners and dropping its own references, and it can
 * run only once.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * desc   :需求池
 */

public class RequirementPoolFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private RequirementPoolFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; fp_search_screening
     * and clear have no fragment field and are held only here.
     */
    private View fpSearchView;
    private View cleanView;
    private View releaseTimeView;
    private View countdownSortView;
    private View searchScreeningView;
    private View clearView;

    @UiThread
    public RequirementPoolFragment_ViewBinding( final RequirementPoolFragment target, View source ) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.fp_search, "field 'fpSearch' and method 'onClick'");
        // castView checks that the found view is an EditText before it is assigned to the field.
        target.fpSearch = Utils.castView(view, R.id.fp_search, "field 'fpSearch'", EditText.class);
        fpSearchView = view;
        // The debouncing listener ignores a second click that arrives right after the first before
        // forwarding to the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
        target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.fhRequirementListInfo = Utils.findRequiredViewAsType(source, R.id.fg_requirement_list_info, "field 'fhRequirementListInfo'", TextView.class);
        target.listEmptyMessage = Utils.findRequiredViewAsType(source, R.id.list_empty_message, "field 'listEmptyMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.requirement_release_time, "field 'requirementReleaseTime' and method 'onClick'");
        target.requirementReleaseTime = Utils.castView(view, R.id.requirement_release_time, "field 'requirementReleaseTime'", LinearLayout.class);
        releaseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
        target.requirementReleaseText = Utils.findRequiredViewAsType(source, R.id.requirement_release_text, "field 'requirementReleaseText'", TextView.class);
        target.requirementTimeUp = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_up, "field 'requirementTimeUp'", ImageView.class);
        target.requirementTimeDown = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_down, "field 'requirementTimeDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.requirement_countdown_sort, "field 'requirementCountDownSort' and method 'onClick'");
        target.requirementCountDownSort = Utils.castView(view, R.id.requirement_countdown_sort, "field 'requirementCountDownSort'", LinearLayout.class);
        countdownSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
        target.requirementSortText = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_text, "field 'requirementSortText'", TextView.class);
        target.requirementSortUp = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_up, "field 'requirementSortUp'", ImageView.class);
        target.requirementSortDown = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_down, "field 'requirementSortDown'", ImageView.class);
        // This id is bound only for its click, so the view is not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
        searchScreeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementPoolFragment target = this.target;
        // A second call fails here because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below are nulled, so any later call stops at the check above.
        this.target = null;

        target.fpSearch = null;
        target.tagArea = null;
        target.clean = null;
        target.recyclerView = null;
        target.refresh = null;
        target.fhRequirementListInfo = null;
        target.listEmptyMessage = null;
        target.requirementReleaseTime = null;
        target.requirementReleaseText = null;
        target.requirementTimeUp = null;
        target.requirementTimeDown = null;
        target.requirementCountDownSort = null;
        target.requirementSortText = null;
        target.requirementSortUp = null;
        target.requirementSortDown = null;

        // Each listener is removed so the views stop holding the anonymous listener, and through
        // it the fragment, after unbinding.
        fpSearchView.setOnClickListener(null);
        fpSearchView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        releaseTimeView.setOnClickListener(null);
        releaseTimeView = null;
        countdownSortView.setOnClickListener(null);
        countdownSortView = null;
        searchScreeningView.setOnClickListener(null);
        searchScreeningView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
