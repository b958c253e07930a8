/*
 * Connects TribalInvitationSubmitAuditFragment's four view fields to views found by id in the
 * inflated layout, and sends clicks on submit and into_tribes to onViewClicked. unbind reverses
 * all of it, and calling it a second time throws.
 */
package com.dorrivel.yhw.ui.fragment.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribalInvitationSubmitAuditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private TribalInvitationSubmitAuditFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View submitView;
  private View intoTribesView;

  @UiThread
  public TribalInvitationSubmitAuditFragment_ViewBinding(
      final TribalInvitationSubmitAuditFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not send two
    // join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitInviteHint = Utils.findRequiredViewAsType(source, R.id.submit_invite_hint, "field 'submitInviteHint'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info_text, "field 'userInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.into_tribes, "field 'intoTribes' and method 'onViewClicked'");
    target.intoTribes = Utils.castView(view, R.id.into_tribes, "field 'intoTribes'", ImageView.class);
    intoTribesView = view;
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
    TribalInvitationSubmitAuditFragment target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared so the fragment does not keep references to views that no
    // longer exist.
    target.submit = null;
    target.submitInviteHint = null;
    target.userInfoText = null;
    target.intoTribes = null;

    // Listeners are removed so the views stop referring to the fragment through the click
    // callbacks.
    submitView.setOnClickListener(null);
    submitView = null;
    intoTribesView.setOnClickListener(null);
    intoTribesView = null;
  }
}
