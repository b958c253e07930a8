/*
 * Binds PaySuccessFragment to its layout. finish_message is stored in the fragment's field, and a
 * debounced click on the finish view calls the fragment's no-argument onClick(). unbind() clears
 * the field and the listener, and throws if it is called a second time.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  private View finishView;

  @UiThread
  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    target.finishMessage = Utils.findRequiredViewAsType(source, R.id.finish_message, "field 'finishMessage'", TextView.class);
    // finish has a handler but no fragment field, so its view is kept in finishView for unbind()
    // to reach.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishMessage = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
