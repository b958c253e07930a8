/*
 * Connects an AddressItem to its inflated row. The constructor looks up each required view by id,
 * casts it and stores it in the item's fields. It also gives the checkbox, edit and delete views
 * click listeners that forward to AddressItem.onClick. unbind undoes all of this once, clearing
 * the fields and listeners so the row no longer refers to the item.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AddressItem_ViewBinding implements Unbinder {
  private AddressItem target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * item's fields are cleared.
   */
  private View viewDefaultAddress;

  private View viewEdit;

  private View viewDel;

  @UiThread
  public AddressItem_ViewBinding(final AddressItem target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id; castView then checks that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.default_address, "field 'defaultAddress' and method 'onClick'");
    target.defaultAddress = Utils.castView(view, R.id.default_address, "field 'defaultAddress'", CheckBox.class);
    viewDefaultAddress = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so
    // one quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItem target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the item twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.defaultAddress = null;
    target.edit = null;
    target.del = null;

    viewDefaultAddress.setOnClickListener(null);
    viewDefaultAddress = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
