/*
 * Opens through its @Route path. It gives ToolbarContainerActivity a new FriendParticularsFragment
 * as content, under the fixed title "详细资料" (details).
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.friends.FriendParticularsFragment;

/**
 * 详细资料
 */
@Route(path = "/friend_module/FriendParticularsActivity")
public class FriendParticularsActivity extends ToolbarContainerActivity {
    @Override
    @NonNull
    public Fragment getContentFragment() {
        return FriendParticularsFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "详细资料";
    }
}
