/*
 * Connects AddressEditFragment to its layout: the constructor looks up the four views by id,
 * assigns them to the fragment's fields, and routes clicks on the area text and the save button to
 * the fragment's onClick. unbind undoes all of this and may be called only once.
 */
package com.dorrivel.yhw.ui.fragment.addressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  private View viewArea;

  private View viewAddressSave;

  @UiThread
  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.ae_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.ae_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives right after the
    // first, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.ae_address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_save, "method 'onClick'");
    viewAddressSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.area = null;
    target.address = null;

    viewArea.setOnClickListener(null);
    viewArea = null;
    viewAddressSave.setOnClickListener(null);
    viewAddressSave = null;
  }
}
