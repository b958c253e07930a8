/*
 * Binds the search fragment's views. The constructor looks up each required view in source by id
 * and assigns it to the matching fragment field. It also routes clicks on the clear-history icon,
 * through a debouncing listener, to the fragment's no-argument onClick. unbind undoes this by
 * nulling the fields and removing that listener. It may run only once, because a second call finds
 * target already null and throws.
 */
package com.dorrivel.yhw.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; it is null once unbind has run, which is how
     * a second unbind is detected.
     */
    private SearchFragment target;

    /**
     * A separate reference is needed because unbind nulls target.hisClear first and still has to
     * detach the click listener afterwards.
     */
    private View viewHisClear;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RecyclerView.class);
        target.topRecommendedList = Utils.findRequiredViewAsType(source, R.id.ll_top_recommended_list, "field 'topRecommendedList'", LinearLayout.class);
        target.topRecommendedContainer = Utils.findRequiredViewAsType(source, R.id.top_recommended_container, "field 'topRecommendedContainer'", ScrollView.class);
        // A single lookup serves both the field and the click handler: the view is found once,
        // then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.his_clear, "field 'hisClear' and method 'onClick'");
        target.hisClear = Utils.castView(view, R.id.his_clear, "field 'hisClear'", ImageView.class);
        viewHisClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
        target.searchHs = Utils.findRequiredViewAsType(source, R.id.search_hs, "field 'searchHs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchResult = null;
        target.topRecommendedList = null;
        target.topRecommendedContainer = null;
        target.hisClear = null;
        target.historyList = null;
        target.searchHs = null;

        viewHisClear.setOnClickListener(null);
        viewHisClear = null;
    }
}
