/*
 * Shows the user's one-to-one chat contacts by placing a MyRecentContactsFragment in the container
 * and configuring it through a callback. The callback opens a chat session when a contact is
 * tapped, and it supplies the preview text for custom attachments and tip messages in the list.
 * getResources is overridden so that every resource lookup uses the default configuration.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.api.helper.SessionHelper;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.session.extension.GuessAttachment;
import com.netease.nim.uikit.session.extension.RTSAttachment;
import com.netease.nim.uikit.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.session.extension.SnapChatAttachment;
import com.netease.nim.uikit.session.extension.StickerAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorrivel.lib.util.FragmentUtil;
import com.dorrivel.yhw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineCustomerActivity extends AppCompatActivity {

    /**
     * Kept as a field so the session type and callback can be set after the fragment is handed to
     * the fragment manager.
     */
    private MyRecentContactsFragment recentContactsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_customer);

        recentContactsFragment = new MyRecentContactsFragment();

        FragmentUtil.replaceFragment(R.id.container, getSupportFragmentManager(), recentContactsFragment);

        // Limits the list to P2P sessions, even though onItemClick below can also handle Team.
        recentContactsFragment.setSessionType(SessionTypeEnum.P2P);

        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Forwards to updateUnreadCount, which currently does nothing with the count.
                updateUnreadCount(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 按会话类型打开会话窗口
                switch (recent.getSessionType()) {
                    case P2P:
                        // Only P2P and Team sessions open a window; other session types are
                        // ignored on tap.
                        SessionHelper.startP2PSession(MineCustomerActivity.this, recent.getContactId());
                        break;
                    case Team:
                        SessionHelper.startTeamSession(MineCustomerActivity.this, recent.getContactId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                // 设置自定义消息的摘要消息，展示在最近联系人列表的消息缩略栏上

                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    // A guess attachment uses the description of its own value rather than a fixed
                    // label.
                    return guess.getValue().getDesc();
                }

                if (attachment instanceof RTSAttachment) {
                    return "[白板]";
                }

                if (attachment instanceof StickerAttachment) {
                    return "[贴图]";
                }

                if (attachment instanceof SnapChatAttachment) {
                    return "[阅后即焚]";
                }

                if (attachment instanceof RedPacketAttachment) {
                    return "[红包]";
                }

                if (attachment instanceof RedPacketOpenedAttachment) {
                    // The opened red-packet text depends on the session type and contact, so it is
                    // built per contact.
                    return ((RedPacketOpenedAttachment) attachment).getDesc(recentContact.getSessionType(), recentContact.getContactId());
                }

                //其他的自定义消息返回null
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // The preview comes from the latest message, fetched by its id through a blocking
                // query that runs on the calling thread.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        // Uses the "content" entry of the message's remote extension and returns
                        // null if that entry is absent.
                        return (String) content.get("content");
                    }
                }
                // Returned when the message is not found or has no remote extension data.
                return null;
            }
        });
    }

    private void updateUnreadCount(final int unreadCount) {

    }

    @Override
    public Resources getResources() {
        // Each call applies a default configuration to the shared Resources object. For example, a
        // system font scale of 1.3 is reset to 1.0, so text in this screen is not enlarged.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
