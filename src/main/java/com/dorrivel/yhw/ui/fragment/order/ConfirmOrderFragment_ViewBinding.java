/*
 * Connects ConfirmOrderFragment to its inflated layout. Clicks on the submit view pass through a
 * debouncing listener to target.onClick, and three string resources are copied into the fragment's
 * fields when the binding is built.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  private ConfirmOrderFragment target;

  private View submitView;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no submit id, naming the onClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Otherwise target is dropped and the click listener removed, so the
    // submit view no longer reaches the fragment; the copied strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
