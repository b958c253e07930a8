/*
 * Looks up the RecyclerView and refresh layout in GroupChatListFragment's view and assigns them to
 * its fields. unbind sets both back to null, which is why the fragment's callbacks test refresh
 * before using it. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;

public class GroupChatListFragment_ViewBinding implements Unbinder {
  private GroupChatListFragment target;

  @UiThread
  public GroupChatListFragment_ViewBinding(GroupChatListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatListFragment target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
