/*
 * Binds VerificationFragment's recycler view by id and loads its verification_list typed array
 * from the view's resources. unbind clears only the view field and throws if called twice.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  @UiThread
  public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The array comes from the source view's context resources instead of a view lookup.
    target.verificationList = source.getContext().getResources().obtainTypedArray(R.array.verification_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared here; verificationList stays assigned after unbind.
    target.recyclerview = null;
  }
}
