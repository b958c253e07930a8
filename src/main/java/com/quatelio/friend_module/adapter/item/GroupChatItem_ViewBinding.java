/*
 * ButterKnife binding for GroupChatItem. It finds the avatar grid and name views in the row layout
 * and assigns them to the item, and unbind clears both fields. A binding can be unbound only once.
 */
package com.quatelio.friend_module.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.NineGridImageView;

public class GroupChatItem_ViewBinding implements Unbinder {
  private GroupChatItem target;

  @UiThread
  public GroupChatItem_ViewBinding(GroupChatItem target, View source) {
    this.target = target;

    // Fails if the layout lacks R.id.avatar or that view is not a NineGridImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NineGridImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatItem target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
