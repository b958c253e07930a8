/*
 * Hosts the add-friends list screen. initView puts a new AddFriendsListFragment into
 * R.id.container, and tapping the add_friends image opens SearchAddFriendsActivity.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.ui.fragment.friends.AddFriendsListFragment;

/**
 * 添加朋友
 */
public class AddFriendsListActivity extends BaseActivity {

    /**
     * Filled in by AddFriendsListActivity_ViewBinding, which also routes this view's taps to
     * onViewClicked.
     */
    @BindView(R2.id.add_friends)
    ImageView addFriends;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friends_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AddFriendsListFragment fragment = AddFriendsListFragment.newInstance();
        FragmentUtil.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    /**
     * Taps arrive through ButterKnife's debouncing listener, which filters rapid repeat taps
     * before they reach this method.
     */
    @OnClick(R2.id.add_friends)
    public void onViewClicked() {
        // 其它，搜索好友
        startActivity(new Intent(this, SearchAddFriendsActivity.class));
    }

}
