/*
 * Finds the six views that SearchAddFriendsFragment uses and stores them in its fields. The two
 * views with ids empty_text and friend_info also send their clicks, through debouncing listeners,
 * to onViewClicked, whose switch handles exactly these two ids. unbind clears the fields and
 * listeners, and it throws if called a second time.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.contact.EaseImageView;

public class SearchAddFriendsFragment_ViewBinding implements Unbinder {
  private SearchAddFriendsFragment target;

  /**
   * These two view fields keep the clickable views so that unbind can remove their listeners after
   * nulling the fragment's fields.
   */
  private View viewEmptyText;

  private View viewFriendInfo;

  @UiThread
  public SearchAddFriendsFragment_ViewBinding(final SearchAddFriendsFragment target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or the view has another type.
    target.searchFriend = Utils.findRequiredViewAsType(source, R.id.search_friend, "field 'searchFriend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText' and method 'onViewClicked'");
    target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'", ImageView.class);
    viewEmptyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchStatus = Utils.findRequiredViewAsType(source, R.id.search_status, "field 'searchStatus'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", EaseImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_info, "field 'friendInfo' and method 'onViewClicked'");
    target.friendInfo = Utils.castView(view, R.id.friend_info, "field 'friendInfo'", RelativeLayout.class);
    viewFriendInfo = view;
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
    SearchAddFriendsFragment target = this.target;
    // Acts as the guard that makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFriend = null;
    target.emptyText = null;
    target.searchStatus = null;
    target.image = null;
    target.friendName = null;
    target.friendInfo = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewEmptyText.setOnClickListener(null);
    viewEmptyText = null;
    viewFriendInfo.setOnClickListener(null);
    viewFriendInfo = null;
  }
}
