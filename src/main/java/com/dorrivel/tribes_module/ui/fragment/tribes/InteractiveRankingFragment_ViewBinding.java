/*
 * Connects InteractiveRankingFragment's view fields to views found by id under the given root, and
 * fills its selectDateTitles from a string-array resource. The constructor does every lookup at
 * once, so the layout must already be inflated when it runs. unbind then clears the view fields
 * and detaches this object from the fragment, and a second unbind call throws.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractiveRankingFragment_ViewBinding implements Unbinder {
  private InteractiveRankingFragment target;

  @UiThread
  public InteractiveRankingFragment_ViewBinding(InteractiveRankingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class. A layout edit that drops or retypes one of these views therefore fails here, at
    // binding time, rather than later when the field is used.
    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_recycler_view, "field 'sortRecyclerView'", RecyclerView.class);
    target.lsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ls_recycler_view, "field 'lsRecyclerView'", RecyclerView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
    target.targetValue = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'targetValue'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.myData = Utils.findRequiredViewAsType(source, R.id.my_data, "field 'myData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // selectDateTitles is a TypedArray read from resources, not a view, so unbind below leaves it
    // in place.
    target.selectDateTitles = res.obtainTypedArray(R.array.ranking_list_select_date_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRecyclerView = null;
    target.lsRecyclerView = null;
    target.target = null;
    target.ranking = null;
    target.name = null;
    target.enterpriseName = null;
    target.targetValue = null;
    target.noData = null;
    target.myData = null;
    target.refresh = null;
  }
}
