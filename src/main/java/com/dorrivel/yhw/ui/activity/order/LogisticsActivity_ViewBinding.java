/*
 * Assigns the six views of the logistics screen to LogisticsActivity's fields and nulls them on
 * unbind. No click handlers are attached; the toolbar's back handling is set up in the activity
 * itself.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so a layout
    // lacking any of these ids fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistics_status, "field 'tvLogisticsStatus'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvLogisticsSn = Utils.findRequiredViewAsType(source, R.id.tv_logistics_sn, "field 'tvLogisticsSn'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mLogisticsInfoRv = Utils.findRequiredViewAsType(source, R.id.logistics_info_rv, "field 'mLogisticsInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null and must not be used.
    target.tvTitle = null;
    target.tvLogisticsStatus = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsSn = null;
    target.ivLogo = null;
    target.mLogisticsInfoRv = null;
  }
}
