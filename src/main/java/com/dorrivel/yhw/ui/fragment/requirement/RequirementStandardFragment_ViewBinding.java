/*
 * Links RequirementStandardFragment to its layout. It looks up the text field, submit button and
 * cancel icon in the inflated view and stores them in the fragment's fields. Clicks on submit and
 * cancel are both routed to the fragment's onClick. unbind undoes all of this and may be called
 * only once.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementStandardFragment_ViewBinding implements Unbinder {
  private RequirementStandardFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View submitView;
  private View popCancelView;

  @UiThread
  public RequirementStandardFragment_ViewBinding(final RequirementStandardFragment target,
      View source) {
    this.target = target;

    View view;
    target.strand = Utils.findRequiredViewAsType(source, R.id.strand, "field 'strand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap on submit calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
    popCancelView = view;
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
    RequirementStandardFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strand = null;
    target.submit = null;
    target.popCancel = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}
