/*
 * ButterKnife binding for AddFriendsItem. The constructor looks up each required view in the row
 * layout by id and stores it in the item's package-private fields, and unbind clears them again. A
 * binding can be unbound only once.
 */
package com.quatelio.friend_module.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.contact.EaseImageView;

public class AddFriendsItem_ViewBinding implements Unbinder {
  private AddFriendsItem target;

  @UiThread
  public AddFriendsItem_ViewBinding(AddFriendsItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has another type.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", EaseImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.friendState = Utils.findRequiredViewAsType(source, R.id.friend_state, "field 'friendState'", TextView.class);
    target.addFriends = Utils.findRequiredViewAsType(source, R.id.add_friends, "field 'addFriends'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsItem target = this.target;
    // A second unbind call lands here and throws, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the item be collected once its view fields are nulled
    // below.
    this.target = null;

    target.headImage = null;
    target.friendName = null;
    target.message = null;
    target.friendState = null;
    target.addFriends = null;
  }
}
