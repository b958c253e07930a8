/*
 * Binds GroupChatMembersFragment's grid and more-members row by id and sends clicks on that row to
 * onViewClicked. unbind clears the fragment's two fields, removes the click listener and drops the
 * row reference. Because target is nulled first, a second unbind throws.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class GroupChatMembersFragment_ViewBinding implements Unbinder {
  private GroupChatMembersFragment target;

  /**
   * Kept only so unbind can detach the click listener it receives.
   */
  private View moreMemberView;

  @UiThread
  public GroupChatMembersFragment_ViewBinding(final GroupChatMembersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.more_member, "field 'moreMember' and method 'onViewClicked'");
    target.moreMember = Utils.castView(view, R.id.more_member, "field 'moreMember'", RelativeLayout.class);
    moreMemberView = view;
    // The debouncing listener drops a tap that follows another too closely, so the list is
    // expanded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so only the first unbind gets past it.
    GroupChatMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.moreMember = null;

    moreMemberView.setOnClickListener(null);
    moreMemberView = null;
  }
}
