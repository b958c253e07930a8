/*
 * Assigns the QR image, the countdown text and the tips string of TribesInviteCodeFragment from
 * its layout and resources, and unbind clears the two view fields.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribesInviteCodeFragment_ViewBinding implements Unbinder {
  private TribesInviteCodeFragment target;

  @UiThread
  public TribesInviteCodeFragment_ViewBinding(TribesInviteCodeFragment target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is resolved once at bind time from the source view's context, and unbind leaves
    // it set.
    target.inviteQrCodeCountdownTips = res.getString(R.string.invite_qr_code_countdown_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesInviteCodeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.countDown = null;
  }
}
