/*
 * Binds the dialog's two buttons, go_to_password and pop_cancel, to
 * NoPayPasswordFragment.onClick(View) through debouncing listeners. The clicked view is passed
 * along so the fragment can branch on its id.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class NoPayPasswordFragment_ViewBinding implements Unbinder {
  private NoPayPasswordFragment target;

  private View goToPasswordView;
  private View popCancelView;

  @UiThread
  public NoPayPasswordFragment_ViewBinding(final NoPayPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.go_to_password, "method 'onClick'");
    goToPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
    popCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; otherwise target is dropped and both listeners are cleared so
    // neither view keeps a path to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goToPasswordView.setOnClickListener(null);
    goToPasswordView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}
