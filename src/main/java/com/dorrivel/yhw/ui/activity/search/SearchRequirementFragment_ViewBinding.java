/*
 * Butter Knife binding that fills SearchRequirementFragment's view fields from the inflated layout
 * and sends debounced clicks on the delete icon to its onClick. unbind nulls those fields and
 * removes the click listener, and may be called only once.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchRequirementFragment_ViewBinding implements Unbinder {
  private SearchRequirementFragment target;

  private View viewUpDeleteSearchHistory;

  @UiThread
  public SearchRequirementFragment_ViewBinding(final SearchRequirementFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.up_delete_search_history, "field 'upDeleteSearchHistory' and method 'onClick'");
    target.upDeleteSearchHistory = Utils.castView(view, R.id.up_delete_search_history, "field 'upDeleteSearchHistory'", ImageView.class);
    // The view is kept so unbind can detach the listener later.
    viewUpDeleteSearchHistory = view;
    // The debouncing listener suppresses a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistoryInformation = Utils.findRequiredViewAsType(source, R.id.search_history_information, "field 'searchHistoryInformation'", LinearLayout.class);
    target.upSearchInfo = Utils.findRequiredViewAsType(source, R.id.up_search_info, "field 'upSearchInfo'", RelativeLayout.class);
    target.searchHistorySuggests = Utils.findRequiredViewAsType(source, R.id.search_history_suggests, "field 'searchHistorySuggests'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRequirementFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upDeleteSearchHistory = null;
    target.searchHistoryInformation = null;
    target.upSearchInfo = null;
    target.searchHistorySuggests = null;

    viewUpDeleteSearchHistory.setOnClickListener(null);
    viewUpDeleteSearchHistory = null;
  }
}
