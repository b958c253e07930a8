/*
 * Binds the dialog's update button to its field and routes clicks on both update and cancel
 * through debounced listeners to onViewClicked, which switches on the view id. Cancel has no
 * field, only a listener, so unbind nulls just the update field and then detaches both listeners;
 * calling unbind a second time throws.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class UpdateAvatarDialogFragment_ViewBinding implements Unbinder {
  private UpdateAvatarDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener after target.update has been nulled.
   */
  private View viewUpdate;

  private View viewCancel;

  @UiThread
  public UpdateAvatarDialogFragment_ViewBinding(final UpdateAvatarDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel view is looked up solely to attach a listener, so it fails only if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAvatarDialogFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
