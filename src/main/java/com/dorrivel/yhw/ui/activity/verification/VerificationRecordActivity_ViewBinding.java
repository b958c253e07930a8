/*
 * Binds the single title TextView of VerificationRecordActivity by id, throwing if it is missing
 * or is not a TextView. unbind clears it and may run only once.
 */
package com.dorrivel.yhw.ui.activity.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class VerificationRecordActivity_ViewBinding implements Unbinder {
  private VerificationRecordActivity target;

  @UiThread
  public VerificationRecordActivity_ViewBinding(VerificationRecordActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationRecordActivity_ViewBinding(VerificationRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
