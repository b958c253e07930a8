/*
 * Attaches InvivatingModeItem's title field to the TextView with id title, and releases it on
 * unbind. onConvert uses the field, so binding must come first. A repeated unbind throws.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InvivatingModeItem_ViewBinding implements Unbinder {
  private InvivatingModeItem target;

  @UiThread
  public InvivatingModeItem_ViewBinding(InvivatingModeItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvivatingModeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
