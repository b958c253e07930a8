/*
 * Fills the name, phone and address text views of an OrderAddressItem from the row view by id and
 * type. unbind drops the item reference and nulls those three fields; calling it again throws
 * IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderAddressItem_ViewBinding implements Unbinder {
  private OrderAddressItem target;

  @UiThread
  public OrderAddressItem_ViewBinding(OrderAddressItem target, View source) {
    this.target = target;

    // A missing or differently typed view makes the lookup throw here, during binding.
    target.orAddName = Utils.findRequiredViewAsType(source, R.id.or_add_name, "field 'orAddName'", TextView.class);
    target.orAddPhone = Utils.findRequiredViewAsType(source, R.id.or_add_phone, "field 'orAddPhone'", TextView.class);
    target.orAddAddress = Utils.findRequiredViewAsType(source, R.id.or_add_address, "field 'orAddAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orAddName = null;
    target.orAddPhone = null;
    target.orAddAddress = null;
  }
}
