/*
 * Binds the verification dialog's QR image view and code text view to its fields, along with the
 * format string used to build the code text. unbind nulls only the two views, leaves the string in
 * place, and throws if called twice.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  private VerificationCodeFragment target;

  @UiThread
  public VerificationCodeFragment_ViewBinding(VerificationCodeFragment target, View source) {
    this.target = target;

    // A missing id or mismatched type throws here with a message naming the field.
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", TextView.class);

    // The format string is resolved once from the root view's context and stays set after unbind.
    Resources res = source.getContext().getResources();
    target.formatVerify = res.getString(R.string.format_verification_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcode = null;
    target.verifyCode = null;
  }
}
