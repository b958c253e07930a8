// Stand-in for the NetEase NIM SDK's chat message (com.netease.nimlib.sdk.msg.model.IMMessage),
// made by MessageBuilder and kept by the in-memory MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;
import java.util.UUID;

public class IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String content;
    private final MsgAttachment attachment;
    private final long time = System.currentTimeMillis();
    private Map<String, Object> remoteExtension;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content,
                     MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    /** The other account for P2P, the team or room id otherwise. */
    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }

    /** Extra fields that travel with the message to the other side (nothing here sets any). */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }
}
