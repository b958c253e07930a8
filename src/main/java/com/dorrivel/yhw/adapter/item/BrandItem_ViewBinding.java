/*
 * Finds the name TextView of a BrandItem row by id at construction and sets it to null on unbind.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BrandItem_ViewBinding implements Unbinder {
  private BrandItem target;

  @UiThread
  public BrandItem_ViewBinding(BrandItem target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandItem target = this.target;
    // Throws if unbind is called after the target was cleared, so each binding is unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
