/*
 * Binds the address edit fragment's toolbar, address field and save button. The field and the
 * button both pass the clicked view to onViewClicked(View), which branches on the view id. unbind
 * clears the three fields, removes both listeners and throws if the binding was already cleared.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeAddressEditFragment_ViewBinding implements Unbinder {
  private TribeAddressEditFragment target;

  /**
   * Both view references are kept only so unbind can detach their listeners.
   */
  private View viewAddressEditText;

  private View viewSaveBtn;

  @UiThread
  public TribeAddressEditFragment_ViewBinding(final TribeAddressEditFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // addressEditText is both a bound field and a click target, so it is found once and then cast,
    // and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.address_edit_text, "field 'addressEditText' and method 'onViewClicked'");
    target.addressEditText = Utils.castView(view, R.id.address_edit_text, "field 'addressEditText'", TextView.class);
    viewAddressEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled first, so a second unbind fails at the null
    // check.
    TribeAddressEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressEditText = null;
    target.saveBtn = null;

    viewAddressEditText.setOnClickListener(null);
    viewAddressEditText = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
