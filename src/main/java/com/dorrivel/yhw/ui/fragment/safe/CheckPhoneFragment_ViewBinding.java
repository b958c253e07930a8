/*
 * Connects CheckPhoneFragment to its layout through Butter Knife. The constructor looks up the
 * phone field and the next button in the given root view, failing if either id is missing or has
 * the wrong type, and routes clicks on next to onClick through a debouncing listener. unbind
 * clears the fragment's view fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CheckPhoneFragment_ViewBinding implements Unbinder {
  private CheckPhoneFragment target;

  private View nextView;

  @UiThread
  public CheckPhoneFragment_ViewBinding(final CheckPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    // Kept here so unbind can still detach the listener after target.next has been nulled.
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
