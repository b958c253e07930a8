/*
 * Binds TribeCircleFragment's views and string for ButterKnife. The constructor finds each
 * required view by id in the inflated source, casts it to the field's type and assigns it, then
 * reads the string resource through the source's context. unbind clears the five view fields and
 * drops the fragment reference, and it can succeed only once.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribeCircleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private TribeCircleFragment target;

  @UiThread
  public TribeCircleFragment_ViewBinding(TribeCircleFragment target, View source) {
    this.target = target;

    // If an id is absent or of the wrong type, the lookup fails and names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRelease = Utils.findRequiredViewAsType(source, R.id.toolbar_release, "field 'toolbarRelease'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", Toolbar.class);
    Context context = source.getContext();
    target.newMessageHint = context.getResources().getString(R.string.new_message_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeCircleFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the view references are cleared. newMessageHint keeps its string.
    target.recyclerView = null;
    target.refresh = null;
    target.toolbarTitle = null;
    target.toolbarRelease = null;
    target.toolbarBack = null;
  }
}
