/*
 * Binds the result fragment's three text views and two buttons into its fields, and sends clicks
 * on both buttons to the fragment's single onViewClicked(View). unbind clears all five fields,
 * detaches both listeners and drops the button views kept here.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

/**
 * @说明: CreateTribeResultFragment.class View Binding
 */

public class CreateTribeResultFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a repeat call.
   */
  private CreateTribeResultFragment target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove listeners.
   */
  private View okayView;
  private View restartBtnView;

  @UiThread
  public CreateTribeResultFragment_ViewBinding(final CreateTribeResultFragment target, View source) {
    this.target = target;

    View view;
    // The text views only display results, so they are cast straight to TextView with no listener
    // and no stored reference.
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.errText = Utils.findRequiredViewAsType(source, R.id.err_text, "field 'errText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okay, "field 'okay' and method 'onViewClicked'");
    target.okay = Utils.castView(view, R.id.okay, "field 'okay'", Button.class);
    okayView = view;
    // Both buttons share one handler, which tells them apart by view id. The debouncing listener
    // drops rapid repeat taps, such as a double tap on restart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart_btn, "field 'restartBtn' and method 'onViewClicked'");
    target.restartBtn = Utils.castView(view, R.id.restart_btn, "field 'restartBtn'", Button.class);
    restartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTribeResultFragment target = this.target;
    // A repeated unbind throws instead of quietly touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.message = null;
    target.errText = null;
    target.okay = null;
    target.restartBtn = null;

    // Listeners are detached before the references are dropped, so the buttons no longer hold the
    // anonymous listeners that capture the fragment.
    okayView.setOnClickListener(null);
    okayView = null;
    restartBtnView.setOnClickListener(null);
    restartBtnView = null;
  }
}
