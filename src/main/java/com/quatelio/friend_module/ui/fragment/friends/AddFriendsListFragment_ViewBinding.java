/*
 * Butter Knife binder for AddFriendsListFragment. The constructor looks up the required
 * RecyclerView and SmartRefreshLayout by id and stores them in the fragment's fields. unbind
 * clears those fields and may run only once.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;

public class AddFriendsListFragment_ViewBinding implements Unbinder {
  private AddFriendsListFragment target;

  @UiThread
  public AddFriendsListFragment_ViewBinding(AddFriendsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, naming the field in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsListFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
