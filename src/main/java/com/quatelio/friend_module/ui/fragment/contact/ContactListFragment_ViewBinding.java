/*
 * Connects ContactListFragment to its layout. The constructor looks up the toolbar, contact list
 * and refresh layout by id, stores them in the fragment's fields, and routes clicks on add_friends
 * and search_layout to onViewClicked. A lookup that finds no view, or one of the wrong type, fails
 * during construction. unbind reverses all of this; because it clears target on the first call, a
 * second call throws.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;

public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  /**
   * Kept only so unbind can detach its click listener; the same applies to searchLayoutView.
   */
  private View addFriendsView;

  private View searchLayoutView;

  @UiThread
  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", EaseContactList.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_friends, "method 'onViewClicked'");
    addFriendsView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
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
    ContactListFragment target = this.target;
    // Once target has been cleared, a repeated unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contactList = null;
    target.refresh = null;

    // Removing the listeners drops their reference to the fragment held through the captured
    // target.
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
