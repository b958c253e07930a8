/*
 * Binds CancelAccountActivity's mRlCancel field to the R.id.rl_cancel view and routes that view's
 * clicks to onViewClicked through a debouncing listener; unbind reverses both and throws if called
 * twice.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after
   * mRlCancel has been nulled; that listener holds the activity through its captured target.
   */
  private View mRlCancelView;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks rl_cancel, the lookup fails with an error naming both the field and the
    // method; the view is then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'mRlCancel' and method 'onViewClicked'");
    target.mRlCancel = Utils.castView(view, R.id.rl_cancel, "field 'mRlCancel'", RelativeLayout.class);
    mRlCancelView = view;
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
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCancel = null;

    // Dropping the listener stops a late click from reaching an activity whose bindings are
    // already cleared.
    mRlCancelView.setOnClickListener(null);
    mRlCancelView = null;
  }
}
