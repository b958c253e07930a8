/*
 * Binds PayWordFragment to its popup layout. pay_pw goes into the fragment's payPw field, and the
 * forgot_pw, pop_cancel and pop_submit views each get a debounced listener. Each listener passes
 * the clicked view to onClick(View), which switches on its id. unbind() nulls payPw, detaches the
 * three listeners and throws if the binding was already cleared.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PayWordFragment_ViewBinding implements Unbinder {
  private PayWordFragment target;

  /**
   * The three button views have no fragment fields, so these references are the only way unbind()
   * can reach them to remove their listeners.
   */
  private View forgotPwView;

  private View popCancelView;

  private View popSubmitView;

  @UiThread
  public PayWordFragment_ViewBinding(final PayWordFragment target, View source) {
    this.target = target;

    View view;
    target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_pw, "method 'onClick'");
    forgotPwView = view;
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
    view = Utils.findRequiredView(source, R.id.pop_submit, "method 'onClick'");
    popSubmitView = view;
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
    PayWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before anything is cleared, so a second call fails at the check above.
    this.target = null;

    target.payPw = null;

    forgotPwView.setOnClickListener(null);
    forgotPwView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
    popSubmitView.setOnClickListener(null);
    popSubmitView = null;
  }
}
