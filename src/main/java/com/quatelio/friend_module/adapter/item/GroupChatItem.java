/*
 * Shows one group chat as a row, with a nine-cell grid of member avatars and the group name. Each
 * onConvert installs a fresh grid adapter that loads one member's avatar per cell, then hands the
 * chat's member list to the grid. Tapping the row opens the NIM team session for the chat's
 * teamid, if it has one.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.model.chat.ChatMsgInfo;
import com.quatelio.friend_module.model.chat.GroupMemberInfo;
import com.quatelio.friend_module.ui.view.NineGridImageViewAdapter;
import com.quatelio.friend_module.ui.view.NineGridImageView;

/**
 *
 * describe: 群
 */

public class GroupChatItem extends BaseRvItemHelper<ChatMsgInfo> {

    /**
     * Grid view that draws a GroupMemberInfo list through the adapter set in onConvert.
     */
    @BindView(R2.id.avatar)
    NineGridImageView avatar;
    @BindView(R2.id.name)
    TextView name;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_group_chat;
    }

    @Override
    public void onConvert(final ChatMsgInfo chat, int position) {
        name.setText(StringUtils.isEmpty(chat.name) ? "" : chat.name);
        // A new adapter is built on every bind, so each cell loads from the member passed to it
        // and not from an earlier row.
        avatar.setAdapter(new NineGridImageViewAdapter<GroupMemberInfo>() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, GroupMemberInfo bean) {
                // Any exception from starting an image load is only printed, so one bad avatar
                // cannot abort binding the row.
                try {
                    // Uses the item's context rather than the context argument, and the default
                    // avatar stands in while loading or on failure.
                    ImageLoader.with(GroupChatItem.this.getContext()).asBitmap()
                            .load(bean.avatar)
                            .placeholder(R.mipmap.ease_default_avatar) // 加载占位图
                            .error(R.mipmap.ease_default_avatar) // 加载失败占位
                            .into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The member list supplies the avatars, each drawn by onDisplayImage above.
        avatar.setImagesData(chat.getMemberList());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat with an empty or null teamid ignores the tap instead of opening a
                // session.
                if (!StringUtils.isEmpty(chat.teamid)) {
                    NimUIKit.startTeamSession(getContext(), chat.teamid);
                }

            }
        });


    }
}
