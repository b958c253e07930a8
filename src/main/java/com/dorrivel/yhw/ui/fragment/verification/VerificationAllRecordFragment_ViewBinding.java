/*
 * Fills the all-records fragment's recyclerView and refresh fields from the inflated view,
 * throwing if either id is missing or has the wrong type. unbind nulls both fields and rejects a
 * second call. No click listeners are set here, since the fragment declares none.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerificationAllRecordFragment_ViewBinding implements Unbinder {
  private VerificationAllRecordFragment target;

  @UiThread
  public VerificationAllRecordFragment_ViewBinding(VerificationAllRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not of the requested class, so the
    // fragment never receives a null or wrongly typed field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAllRecordFragment target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
