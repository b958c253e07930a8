/*
 * Binds the seven history views into the search-history fragment and sends clicks on both delete
 * icons to its onClick. unbind clears the fields and detaches both listeners, and a second call
 * throws because target is nulled first.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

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

public class RequirementSearchInfoFragment_ViewBinding implements Unbinder {
  private RequirementSearchInfoFragment target;

  /**
   * Only the two clickable icons are kept here, so unbind can detach their listeners.
   */
  private View downDeleteView;

  private View upDeleteView;

  @UiThread
  public RequirementSearchInfoFragment_ViewBinding(final RequirementSearchInfoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.up_delete_search_history, "field 'upDeleteSearchHistory' and method 'onClick'");
    target.upDeleteSearchHistory = Utils.castView(view, R.id.up_delete_search_history, "field 'upDeleteSearchHistory'", ImageView.class);
    upDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are looked up and cast in one call and get no listener; a missing id or wrong
    // type throws with the quoted field name.
    target.searchHistoryInformation = Utils.findRequiredViewAsType(source, R.id.search_history_information, "field 'searchHistoryInformation'", LinearLayout.class);
    target.upSearchInfo = Utils.findRequiredViewAsType(source, R.id.up_search_info, "field 'upSearchInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_delete_search_history, "field 'downDeleteSearchHistory' and method 'onClick'");
    target.downDeleteSearchHistory = Utils.castView(view, R.id.down_delete_search_history, "field 'downDeleteSearchHistory'", ImageView.class);
    downDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downSearchHistoryInfo = Utils.findRequiredViewAsType(source, R.id.down_search_history_info, "field 'downSearchHistoryInfo'", LinearLayout.class);
    target.downSearchInfo = Utils.findRequiredViewAsType(source, R.id.down_search_info, "field 'downSearchInfo'", RelativeLayout.class);
    target.searchHistorySuggests = Utils.findRequiredViewAsType(source, R.id.search_history_suggests, "field 'searchHistorySuggests'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementSearchInfoFragment target = this.target;
    // Nulling target before clearing the rest makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upDeleteSearchHistory = null;
    target.searchHistoryInformation = null;
    target.upSearchInfo = null;
    target.downDeleteSearchHistory = null;
    target.downSearchHistoryInfo = null;
    target.downSearchInfo = null;
    target.searchHistorySuggests = null;

    // Detaching each listener drops the anonymous listener that refers to the fragment.
    upDeleteView.setOnClickListener(null);
    upDeleteView = null;
    downDeleteView.setOnClickListener(null);
    downDeleteView = null;
  }
}
