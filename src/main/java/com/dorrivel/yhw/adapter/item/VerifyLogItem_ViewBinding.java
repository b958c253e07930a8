/*
 * Looks up the order number, price and time text views of a VerifyLogItem row by id and assigns
 * them to its fields. unbind clears those fields again so the row no longer holds its views.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class VerifyLogItem_ViewBinding implements Unbinder {
  private VerifyLogItem target;

  @UiThread
  public VerifyLogItem_ViewBinding(VerifyLogItem target, View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLogItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.price = null;
    target.time = null;
  }
}
