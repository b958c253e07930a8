/*
 * Binds the four views of CancelAccountValidationActivity: two EditTexts, the get_auth_code
 * TextView and the submit Button. Clicks on get_auth_code and submit pass through debouncing
 * listeners into the same onViewClicked, which tells them apart by id. unbind nulls all four
 * fields, detaches both listeners and throws if the bindings were already cleared.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CancelAccountValidationActivity_ViewBinding implements Unbinder {
  private CancelAccountValidationActivity target;

  /**
   * The two clickable views are kept apart from the fields, so unbind can detach their listeners
   * after the activity's fields are nulled.
   */
  private View getAuthCodeView;
  private View submitView;

  @UiThread
  public CancelAccountValidationActivity_ViewBinding(CancelAccountValidationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountValidationActivity_ViewBinding(final CancelAccountValidationActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for each lookup that also needs a listener; each listener is
    // attached right after its field is set.
    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    CancelAccountValidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.getAuthCode = null;
    target.authCode = null;
    target.submit = null;

    // Detaching both listeners drops the anonymous listeners' hold on the activity, since each one
    // captured the final target.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
