/*
 * ButterKnife binding for GroupChatMembersItem. The constructor looks up the member image and name
 * views by id and assigns them to the item, and unbind nulls them. A binding can be unbound only
 * once.
 */
package com.quatelio.friend_module.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class GroupChatMembersItem_ViewBinding implements Unbinder {
  private GroupChatMembersItem target;

  @UiThread
  public GroupChatMembersItem_ViewBinding(GroupChatMembersItem target, View source) {
    this.target = target;

    // Throws if R.id.members_image is missing from the row layout or is not an ImageView.
    target.membersImage = Utils.findRequiredViewAsType(source, R.id.members_image, "field 'membersImage'", ImageView.class);
    target.membersName = Utils.findRequiredViewAsType(source, R.id.members_name, "field 'membersName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatMembersItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the views, so a later unbind hits the
    // check above.
    this.target = null;

    target.membersImage = null;
    target.membersName = null;
  }
}
