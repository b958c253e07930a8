/*
 * Screen that places a GroupChatListFragment inside the toolbar container layout provided by
 * ToolbarContainerActivity, with the fixed title "群聊".
 */
package com.quatelio.friend_module.ui.activity.contact;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatListFragment;

/**
 * Description : 所有群
 */
public class GroupChatListActivity extends ToolbarContainerActivity {


    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new fragment instance is created on every call to this method.
        return GroupChatListFragment.newInstance();
    }


    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "群聊";
    }


}
