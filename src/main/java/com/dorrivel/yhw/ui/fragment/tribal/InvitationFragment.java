/*
 * Shows a fixed list of ways to invite friends. The layout comes from getLayoutRes. initData pairs
 * each label resource id from one typed array with the icon at the same index of another, then
 * hands the pairs to a RecyclerView adapter whose rows are all drawn by InvivatingFriendsItem.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.InvivatingFriendsItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.IconText;

import java.util.ArrayList;
import java.util.List;

public class InvitationFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindArray(R.array.tribes_inviting_friends)
    TypedArray tribesInvitingFriends;
    @BindArray(R.array.tribes_inviting_friends_icon)
    TypedArray tribesInvitingFriendsIcon;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_invitating_friends;
    }

    /**
     * Needs no setup from the saved state.
     */
    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * The arguments are empty, because the list comes entirely from resources.
     */
    public static InvitationFragment newInstance() {
        InvitationFragment fragment = new InvitationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        List<IconText> dataList = new ArrayList<>();

        // The label array sets the count, so the icon array needs at least as many entries. For
        // example, 4 labels read icons 0 through 3.
        for (int i = 0; i < tribesInvitingFriends.length(); i++) {
            dataList.add(new IconText(tribesInvitingFriends.getResourceId(i, 0), tribesInvitingFriendsIcon.getDrawable(i)));
        }

        BaseRvAdapter<IconText> adapter = new BaseRvAdapter<IconText>(dataList) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                // Each call returns a new item helper, rather than one shared instance.
                return new InvivatingFriendsItem();
            }
        };
        // The list is fixed, so paging is off.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        // Draws a divider between rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The cache matches the item count, so no row is rebound while scrolling.
        recyclerView.setItemViewCacheSize(dataList.size());
        recyclerView.setAdapter(adapter);
    }


    /**
     * No listeners are needed, because row behaviour lives in the item helper.
     */
    @Override
    public void initEvent() {
    }
}
