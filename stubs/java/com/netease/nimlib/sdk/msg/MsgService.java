// Stand-in for the NetEase NIM SDK's message service (com.netease.nimlib.sdk.msg.MsgService): every
// sent message is kept in memory and handed to the observers; the logged-in account's recent
// contacts are its sessions, read from those messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private final List<IMMessage> messages = new ArrayList<>();
    /** account + session -> how many messages had been sent when the account deleted that recent contact */
    private final Map<String, Integer> deletedRecents = new HashMap<>();

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = account();
        if (me == null || !me.equals(message.getFromAccount())) {
            return InvocationFuture.failed(InvocationFuture.CODE_FORBIDDEN);
        }
        if (!(resend && messages.contains(message))) {
            messages.add(message);
        }
        // Unlike the NIM SDK, whose receive observers get messages that arrive from elsewhere,
        // this stub also hands the sender's own just-sent message to them.
        NIMClient.getService(MsgServiceObserve.class).notifyReceive(Collections.singletonList(message));
        return InvocationFuture.success(null);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (uuids.contains(message.getUuid())) {
                found.add(message);
            }
        }
        return found;
    }

    /** The messages of one session of the logged-in account, oldest first. */
    public List<IMMessage> queryMessageListBySession(String sessionId, SessionTypeEnum sessionType) {
        String me = account();
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && sessionId.equals(contactOf(message, me))) {
                found.add(message);
            }
        }
        return found;
    }

    /** The logged-in account's sessions, the one with the latest message first. */
    public List<RecentContact> queryRecentContactsBlock() {
        String me = account();
        Map<String, RecentContact> recents = new LinkedHashMap<>();
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            String contact = contactOf(message, me);
            if (contact == null) {
                continue;
            }
            String key = key(me, contact, message.getSessionType());
            Integer deletedAt = deletedRecents.get(key);
            if (deletedAt == null || i >= deletedAt) {
                recents.remove(key);
                recents.put(key, new RecentContact(contact, message.getSessionType(), message.getUuid()));
            }
        }
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.reverse(list);
        return list;
    }

    /** Drops the session from the recent contacts until a new message comes; its messages stay. */
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        deletedRecents.put(key(account(), account, sessionType), messages.size());
    }

    /** The session a message belongs to for the account me, or null when it is none of me's. */
    private static String contactOf(IMMessage message, String me) {
        if (me == null) {
            return null;
        }
        if (me.equals(message.getFromAccount())) {
            return message.getSessionId();
        }
        if (message.getSessionType() == SessionTypeEnum.P2P && me.equals(message.getSessionId())) {
            return message.getFromAccount();
        }
        return null;
    }

    private static String key(String me, String contact, SessionTypeEnum sessionType) {
        return me + "/" + sessionType + "/" + contact;
    }

    private static String account() {
        return NIMClient.getService(AuthService.class).getAccount();
    }
}
