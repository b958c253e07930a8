/*
 * Binds the requirement pool screen's views to RequirementPoolActivity with ButterKnife helpers.
 * The constructor stores seven looked-up views in the activity's fields. It then finds seven
 * clickable views, keeps each in a private field and sends its clicks to the activity's single
 * onClick method. unbind clears the activity's fields, detaches every click listener and drops its
 * own references, and may run only once per binding.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequirementPoolActivity_ViewBinding implements Unbinder {
  private RequirementPoolActivity target;

  /**
   * The click-target views are kept here only so unbind can remove their listeners; the activity
   * gets no field for them.
   */
  private View viewPoolBack;

  private View viewFpSearch;

  private View viewFpSearchScreening;

  private View viewBtRelease;

  private View viewLlNew;

  private View viewLlPrice;

  private View viewLlType;

  @UiThread
  public RequirementPoolActivity_ViewBinding(RequirementPoolActivity target) {
    // The window's decor view is the root, so each id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementPoolActivity_ViewBinding(final RequirementPoolActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is not of the requested class, so a layout change fails at bind time.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pool_back, "method 'onClick'");
    viewPoolBack = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly. All seven targets
    // share one handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_search, "method 'onClick'");
    viewFpSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
    viewFpSearchScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRelease, "method 'onClick'");
    viewBtRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNew, "method 'onClick'");
    viewLlNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "method 'onClick'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'onClick'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementPoolActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields fails with NullPointerException instead of
    // touching views from an unbound layout.
    target.tvNew = null;
    target.tvPrice = null;
    target.tvType = null;
    target.ivPrice = null;
    target.ivType = null;
    target.refresh = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // activity.
    viewPoolBack.setOnClickListener(null);
    viewPoolBack = null;
    viewFpSearch.setOnClickListener(null);
    viewFpSearch = null;
    viewFpSearchScreening.setOnClickListener(null);
    viewFpSearchScreening = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewLlNew.setOnClickListener(null);
    viewLlNew = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
  }
}
