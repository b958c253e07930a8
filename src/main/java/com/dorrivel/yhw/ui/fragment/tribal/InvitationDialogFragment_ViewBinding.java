/*
 * Connects InvitationDialogFragment to its inflated view and resources. The constructor fills the
 * recycler view field, routes clicks on the cancel view to onViewClicked, and loads four typed
 * arrays from the view's resources. unbind later clears the view reference and the click listener,
 * but leaves the array fields set.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InvitationDialogFragment_ViewBinding implements Unbinder {
  private InvitationDialogFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View cancelView;

  @UiThread
  public InvitationDialogFragment_ViewBinding(final InvitationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or has another type, and the quoted text names the field in the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // Filters rapid repeated clicks, so a quick double tap triggers onViewClicked, and so dismiss,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The arrays are resolved through the context of the bound view.
    Context context = source.getContext();
    target.tribesInvitingMode = context.getResources().obtainTypedArray(R.array.tribes_inviting_mode);
    target.tribesInvitingModeIcon = context.getResources().obtainTypedArray(R.array.tribes_inviting_mode_icon);
    target.tribesInvitingWechatMode = context.getResources().obtainTypedArray(R.array.tribes_inviting_wechat_mode);
    target.tribesInvitingWechatModeIcon = context.getResources().obtainTypedArray(R.array.tribes_inviting_wechat_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDialogFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
