/*
 * Binds the name fragment's text field and next button, and routes next-button clicks to the
 * fragment's argument-free onViewClicked(). unbind clears both fields and detaches the listener.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

/**
 * @说明: CreateEditTribeNameFragment.class View Binding
 */

public class CreateEditTribeNameFragment_ViewBinding implements Unbinder {
  private CreateEditTribeNameFragment target;

  private View oneNextBtnView;

  @UiThread
  public CreateEditTribeNameFragment_ViewBinding(final CreateEditTribeNameFragment target, View source) {
    this.target = target;

    View view;
    // The text field gets no listener here, so no reference to it is kept for unbind.
    target.editTribeName = Utils.findRequiredViewAsType(source, R.id.edit_tribe_name, "field 'editTribeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_next_btn, "field 'oneNextBtn' and method 'onViewClicked'");
    target.oneNextBtn = Utils.castView(view, R.id.one_next_btn, "field 'oneNextBtn'", Button.class);
    oneNextBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach submitName.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditTribeNameFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTribeName = null;
    target.oneNextBtn = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener that captures the fragment.
    oneNextBtnView.setOnClickListener(null);
    oneNextBtnView = null;
  }
}
