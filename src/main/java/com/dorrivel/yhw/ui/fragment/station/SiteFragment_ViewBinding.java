/*
 * Connects SiteFragment's ten view fields to its layout with ButterKnife. The constructor looks up
 * each required view by id, checks its type and assigns it to the fragment, and unbind drops every
 * reference. A second unbind throws because target is cleared first.
 */
package com.dorrivel.yhw.ui.fragment.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SiteFragment_ViewBinding implements Unbinder {
  private SiteFragment target;

  @UiThread
  public SiteFragment_ViewBinding(SiteFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type, so layout and field types must stay in step.
    target.siteSearch = Utils.findRequiredViewAsType(source, R.id.site_search, "field 'siteSearch'", EditText.class);
    target.locationSite = Utils.findRequiredViewAsType(source, R.id.location_site, "field 'locationSite'", TextView.class);
    target.siteHistoryList = Utils.findRequiredViewAsType(source, R.id.site_history_list, "field 'siteHistoryList'", RecyclerView.class);
    target.hotSiteList = Utils.findRequiredViewAsType(source, R.id.hot_site_list, "field 'hotSiteList'", RecyclerView.class);
    target.allSiteList = Utils.findRequiredViewAsType(source, R.id.all_site_list, "field 'allSiteList'", RecyclerView.class);
    target.dataArea = Utils.findRequiredViewAsType(source, R.id.data_area, "field 'dataArea'", NestedScrollView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", ImageView.class);
    target.searchNoData = Utils.findRequiredViewAsType(source, R.id.search_no_data, "field 'searchNoData'", RelativeLayout.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.searchArea = Utils.findRequiredViewAsType(source, R.id.search_area, "field 'searchArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling target before clearing the fields makes any later unbind hit
    // the already-cleared check; after this the fragment must not use these views.
    SiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteSearch = null;
    target.locationSite = null;
    target.siteHistoryList = null;
    target.hotSiteList = null;
    target.allSiteList = null;
    target.dataArea = null;
    target.tops = null;
    target.searchNoData = null;
    target.searchResultList = null;
    target.searchArea = null;
  }
}
