/*
 * Shows one group member as a row with avatar and real name. Tapping the row opens
 * FriendParticularsActivity for that member. The views come from the ButterKnife binding and are
 * filled again on every onConvert call.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.model.chat.GroupMemberInfo;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

public class GroupChatMembersItem extends BaseRvItemHelper<GroupMemberInfo> {


    @BindView(R2.id.members_image)
    ImageView membersImage;
    @BindView(R2.id.members_name)
    TextView membersName;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_group_chat_members;
    }

    @Override
    public void onConvert(final GroupMemberInfo member, int position) {
        // The default avatar is shown while loading and whenever the avatar URL fails or is
        // missing.
        ImageLoader.with(getContext()).asBitmap()
                .load(member.avatar)
                .error(R.mipmap.ease_default_avatar)
                .placeholder(R.mipmap.ease_default_avatar)
                .into(membersImage);

        // A member with no real name shows a blank label rather than falling back to another
        // field.
        membersName.setText(StringUtils.isEmpty(member.realName) ? "" : member.realName);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FriendParticularsActivity.class);
                // The member's own id is passed under the same "user_id" key that the friend
                // request row uses, so both open the same details screen.
                intent.putExtra("user_id", member.id);
                getContext().startActivity(intent);
            }
        });


    }
}
