/*
 * Binds TribesHomeFragment's annotated fields to views in its layout and routes clicks on the back
 * and manage buttons to onViewClicked; unbind reverses all of it. The header views are not handled
 * here, because the fragment inflates its header separately.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribesHomeFragment_ViewBinding implements Unbinder {
  private TribesHomeFragment target;

  /**
   * Both clicked views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View tribalManageView;

  @UiThread
  public TribesHomeFragment_ViewBinding(final TribesHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myActivitiesList = Utils.findRequiredViewAsType(source, R.id.my_activities_list, "field 'myActivitiesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tribal_manage, "field 'tribalManage' and method 'onViewClicked'");
    target.tribalManage = Utils.castView(view, R.id.tribal_manage, "field 'tribalManage'", ImageView.class);
    tribalManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.myActivitiesList = null;
    target.back = null;
    target.tribalManage = null;
    target.refresh = null;

    // Removing the listeners means the views no longer reach the fragment once it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    tribalManageView.setOnClickListener(null);
    tribalManageView = null;
  }
}
