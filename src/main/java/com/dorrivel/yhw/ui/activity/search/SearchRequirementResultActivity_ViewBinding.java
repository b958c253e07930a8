/*
 * Butter Knife binding for SearchRequirementResultActivity: it binds fpSearch and routes debounced
 * clicks on the filter, clear and back views to the activity's single onClick, which tells them
 * apart by id. Each clickable view is kept so unbind can detach its listener after nulling
 * fpSearch.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchRequirementResultActivity_ViewBinding implements Unbinder {
  private SearchRequirementResultActivity target;

  private View viewFpSearchScreening;

  private View viewClear;

  private View viewPoolBack;

  @UiThread
  public SearchRequirementResultActivity_ViewBinding(SearchRequirementResultActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRequirementResultActivity_ViewBinding(
      final SearchRequirementResultActivity target, View source) {
    this.target = target;

    View view;
    target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", EditText.class);
    // These three views have no field; they are looked up only to attach the click handler, and a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
    // The reference exists only so unbind can remove this listener.
    viewFpSearchScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pool_back, "method 'onClick'");
    viewPoolBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRequirementResultActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpSearch = null;

    viewFpSearchScreening.setOnClickListener(null);
    viewFpSearchScreening = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewPoolBack.setOnClickListener(null);
    viewPoolBack = null;
  }
}
