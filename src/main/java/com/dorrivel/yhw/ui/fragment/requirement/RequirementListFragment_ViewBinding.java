/*
 * Binds RequirementListFragment's views to its fields by id and routes taps on three of them,
 * through debouncing listeners, to the fragment's single onClick. The three clickable views are
 * also kept in fields of this class, so unbind can detach their listeners after the fragment's
 * fields are nulled. unbind may be called once; a second call throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequirementListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind nulls it to detect a repeated call.
     */
    private RequirementListFragment target;

    /**
     * Clickable views held here so unbind can remove their listeners.
     */
    private View viewClean;
    private View viewReleaseTime;
    private View viewCountdownSort;

    /**
     * Meant for the main thread, with the fragment's inflated root as source. Each required lookup
     * throws if the id is missing or the view is of another type, naming the field in the message.
     */
    @UiThread
    public RequirementListFragment_ViewBinding(final RequirementListFragment target, View source) {
        this.target = target;

        target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", LinearLayout.class);
        // The clean view is fetched untyped, cast into the field, remembered and given a listener,
        // so one instance serves all three roles.
        View view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.fhRequirementListInfo = Utils.findRequiredViewAsType(source, R.id.fg_requirement_list_info, "field 'fhRequirementListInfo'", TextView.class);
        target.listEmptyMessage = Utils.findRequiredViewAsType(source, R.id.list_empty_message, "field 'listEmptyMessage'", TextView.class);
        // The two sort headers are whole LinearLayouts. Taps on a header's non-clickable label or
        // arrows fall through to it, and they reach onClick with the header's id.
        view = Utils.findRequiredView(source, R.id.requirement_release_time, "field 'requReleaseTime' and method 'onClick'");
        target.requReleaseTime = Utils.castView(view, R.id.requirement_release_time, "field 'requReleaseTime'", LinearLayout.class);
        viewReleaseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The labels and arrows are bound without listeners; onClick only toggles their selected
        // state.
        target.requReleaseText = Utils.findRequiredViewAsType(source, R.id.requirement_release_text, "field 'requReleaseText'", TextView.class);
        target.requTimeUp = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_up, "field 'requTimeUp'", ImageView.class);
        target.requTimeDown = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_down, "field 'requTimeDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.requirement_countdown_sort, "field 'requCountDownSort' and method 'onClick'");
        target.requCountDownSort = Utils.castView(view, R.id.requirement_countdown_sort, "field 'requCountDownSort'", LinearLayout.class);
        viewCountdownSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.requSortText = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_text, "field 'requSortText'", TextView.class);
        target.requSortUp = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_up, "field 'requSortUp'", ImageView.class);
        target.requSortDown = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_down, "field 'requSortDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementListFragment target = this.target;
        // Clearing target first turns a repeated unbind into an exception instead of a second
        // pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the old views.
        target.tagArea = null;
        target.clean = null;
        target.recyclerView = null;
        target.refresh = null;
        target.fhRequirementListInfo = null;
        target.listEmptyMessage = null;
        target.requReleaseTime = null;
        target.requReleaseText = null;
        target.requTimeUp = null;
        target.requTimeDown = null;
        target.requCountDownSort = null;
        target.requSortText = null;
        target.requSortUp = null;
        target.requSortDown = null;

        // Detaching the listeners releases the anonymous listeners, which hold the fragment.
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewReleaseTime.setOnClickListener(null);
        viewReleaseTime = null;
        viewCountdownSort.setOnClickListener(null);
        viewCountdownSort = null;
    }
}
