/*
 * Binds the single text view of a VerificationServiceItem by id and clears it on unbind; a second
 * unbind throws because the target is already null.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class VerificationServiceItem_ViewBinding implements Unbinder {
  private VerificationServiceItem target;

  @UiThread
  public VerificationServiceItem_ViewBinding(VerificationServiceItem target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a TextView.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationServiceItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
