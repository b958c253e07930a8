/*
 * Binds the fragment's regionList field to the region_list RecyclerView in the inflated view,
 * throwing at bind time if the view is missing or of another type. unbind sets the field back to
 * null, and a second unbind throws.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementRegionFragment_ViewBinding implements Unbinder {
  private RequirementRegionFragment target;

  @UiThread
  public RequirementRegionFragment_ViewBinding(RequirementRegionFragment target, View source) {
    this.target = target;

    target.regionList = Utils.findRequiredViewAsType(source, R.id.region_list, "field 'regionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the view be released while the fragment object lives on.
    target.regionList = null;
  }
}
