/*
 * Connects the application detail fragment's fields to views in its inflated layout and sends both
 * decision buttons' clicks to one handler. The constructor fills the ten view fields and sets
 * debounced listeners on the refuse and agree buttons. `unbind` nulls the fields, detaches both
 * listeners, and throws if it is called twice.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ApplyForJoinDetailsFragment_ViewBinding implements Unbinder {
  private ApplyForJoinDetailsFragment target;

  /**
   * The two button views are kept separately so that `unbind` can remove each listener.
   */
  private View refuseView;

  private View agreeView;

  @UiThread
  public ApplyForJoinDetailsFragment_ViewBinding(final ApplyForJoinDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.cellphone = Utils.findRequiredViewAsType(source, R.id.cellphone, "field 'cellphone'", TextView.class);
    target.enterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    refuseView = view;
    // The clicked view is passed on, so the fragment's handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    // The agree button calls the same handler as refuse; only the view id tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The audit bar is bound after the buttons, but its lookup is plain because it has no click
    // handler.
    target.applyForAudit = Utils.findRequiredViewAsType(source, R.id.apply_for_audit, "field 'applyForAudit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForJoinDetailsFragment target = this.target;
    // Clearing `target` first makes any later `unbind` call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.sex = null;
    target.nickName = null;
    target.occupation = null;
    target.cellphone = null;
    target.enterprise = null;
    target.refuse = null;
    target.agree = null;
    target.applyForAudit = null;

    // Detaches both click listeners so the buttons no longer reference the fragment.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
