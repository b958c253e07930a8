/*
 * Connects InvitationFragment's recycler view field to the inflated view and loads its two typed
 * arrays from that view's resources. unbind clears only the view reference, and a second call
 * throws.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  @UiThread
  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // Label and icon arrays are loaded together so initData can pair them by index.
    target.tribesInvitingFriends = context.getResources().obtainTypedArray(R.array.tribes_inviting_friends);
    target.tribesInvitingFriendsIcon = context.getResources().obtainTypedArray(R.array.tribes_inviting_friends_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The typed array fields are left set, and only the view reference is dropped.
    target.recyclerView = null;
  }
}
