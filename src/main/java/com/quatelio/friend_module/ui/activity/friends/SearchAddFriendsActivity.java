/*
 * Gives ToolbarContainerActivity a new SearchAddFriendsFragment as content, under the fixed
 * toolbar title "添加朋友" (add friends). AddFriendsListActivity opens this screen from its add
 * button.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.friends.SearchAddFriendsFragment;

/**
 * 搜索添加好友
 */
public class SearchAddFriendsActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return SearchAddFriendsFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "添加朋友";
    }
}
