/*
 * Screen that hosts a GroupChatMembersFragment in a toolbar container titled "成员信息". It is
 * registered with ARouter under the path /friend_module/GroupChatMembersActivity, so it can be
 * opened by that string.
 */
package com.quatelio.friend_module.ui.activity.contact;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatMembersFragment;

/**
 * Description : 群成员列表
 */
@Route(path = "/friend_module/GroupChatMembersActivity")
public class GroupChatMembersActivity extends ToolbarContainerActivity {


    @NonNull
    @Override
    public Fragment getContentFragment() {
        // newInstance takes no arguments here, so this method passes no data to the fragment.
        return GroupChatMembersFragment.newInstance();
    }


    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "成员信息";
    }


}
