/*
 * Ties an EnterpriseShowFragment to its layout: the constructor finds the list and refresh views
 * in the given root view and copies two resource strings into the fragment, and unbind later
 * clears the view fields, so each binding is unbound once after construction.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseShowFragment_ViewBinding implements Unbinder {
  @UiThread
  public EnterpriseShowFragment_ViewBinding(EnterpriseShowFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once here, and unbind leaves them set.
    target.newMessageHint = res.getString(R.string.new_message_hint);
    target.certainPersonEnterpriseShow = res.getString(R.string.certain_person_enterprise_show);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseShowFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }

  private EnterpriseShowFragment target;
}
