/*
 * Adds the two friend_module activity routes to the caller's map. ARouter$$Root$$friend_module
 * maps the group name "friend_module" to this class, which matches the group string each entry
 * carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatelio.friend_module.ui.activity.contact.GroupChatMembersActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

import java.util.Map;

public class ARouter$$Group$$friend_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class's mixed case, but the path stored in RouteMeta is lowercased;
    // for example, FriendParticularsActivity becomes friendparticularsactivity.
    atlas.put("/friend_module/FriendParticularsActivity", RouteMeta.build(RouteType.ACTIVITY, FriendParticularsActivity.class, "/friend_module/friendparticularsactivity", "friend_module", null, -1, -2147483648));
    atlas.put("/friend_module/GroupChatMembersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatMembersActivity.class, "/friend_module/groupchatmembersactivity", "friend_module", null, -1, -2147483648));
  }
}
