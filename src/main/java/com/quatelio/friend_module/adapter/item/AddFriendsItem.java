/*
 * Renders one incoming friend request as a RecyclerView row, with avatar, display name, request
 * message and a status button. onConvert fills the ButterKnife-bound views from an EaseFriendInfo
 * and wires two clicks. The status button passes the request id and row position to the
 * OnAcceptListener given at construction, so the owner performs the accept call. Tapping anywhere
 * else on the row opens FriendParticularsActivity for the applicant.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.model.chat.EaseFriendInfo;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.view.contact.EaseImageView;

public class AddFriendsItem extends BaseRvItemHelper<EaseFriendInfo> {


    @BindView(R2.id.head_image)
    EaseImageView headImage;
    @BindView(R2.id.friend_name)
    TextView friendName;
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.friend_state)
    TextView friendState;
    @BindView(R2.id.add_friends)
    RelativeLayout addFriends;


    /**
     * Must be non-null, because the status button's click calls it with no check.
     */
    private OnAcceptListener listener;

    public AddFriendsItem(OnAcceptListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_add_friends;
    }

    @Override
    public void onConvert(final EaseFriendInfo info, final int position) {
        // The default avatar covers both the loading period and a failed or missing avatar URL.
        ImageLoader.with(getContext()).asBitmap()
                .load(info.avatar)
                .placeholder(R.mipmap.ease_default_avatar)
                .error(R.mipmap.ease_default_avatar)
                .into(headImage);

        // The name falls back from realName to mobile to blank. For example, an empty realName
        // with mobile "138" shows "138", and both empty shows "".
        friendName.setText(StringUtils.isEmpty(info.realName) ? StringUtils.isEmpty(info.mobile) ? "" : info.mobile : info.realName);

        message.setText(StringUtils.isEmpty(info.message) ? "" : info.message);
        // targetStatus must not be null, since a switch on a null String throws
        // NullPointerException. "0" means pending and shows an enabled accept button, and "1"
        // shows a disabled grey "added" label with no background.
        switch (info.targetStatus) {
            case "0":
                friendState.setText("接受");
                friendState.setEnabled(true);
                friendState.setTextColor(getContext().getResources().getColor(R.color.white));
                friendState.setBackgroundResource(R.drawable.bg_friend_status);
                break;
            case "1":
                friendState.setText("已添加");
                friendState.setEnabled(false);
                friendState.setTextColor(Color.parseColor("#B3B3B3"));
                friendState.setBackgroundResource(R.color.transparent);
                break;
            default:
                break;
        }

        //接受
        friendState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the request record's id, not applyCustomerId, together with the adapter
                // position so the listener can update this row after accepting.
                listener.onAccept(info.id, position);
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen reads the applicant's id from the "user_id" extra.
                getContext().startActivity(new Intent(getContext(), FriendParticularsActivity.class).putExtra("user_id", info.applyCustomerId));
            }
        });

    }

    /**
     * Callback the host implements to accept a request; position is the row index passed to
     * onConvert.
     */
    public interface OnAcceptListener {
        void onAccept(String id, int position);
    }
}
