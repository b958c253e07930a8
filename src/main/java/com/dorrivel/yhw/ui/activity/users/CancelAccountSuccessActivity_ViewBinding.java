/*
 * Binds the submit Button and the tv_call TextView to CancelAccountSuccessActivity's fields, with
 * submit clicks debounced into onViewClicked. unbind nulls both fields, detaches the submit
 * listener and throws if run a second time.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CancelAccountSuccessActivity_ViewBinding implements Unbinder {
  private CancelAccountSuccessActivity target;

  /**
   * Only submit gets a stored view reference, because only it carries a listener that unbind must
   * remove; tv_call is a plain field binding.
   */
  private View submitView;

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(CancelAccountSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(final CancelAccountSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with an error naming mTvCall if the layout lacks tv_call or the
    // view is not a TextView.
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.mTvCall = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
