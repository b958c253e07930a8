// Stand-in for the NetEase NIM SDK's recent contact (com.netease.nimlib.sdk.msg.model.RecentContact):
// a session of the logged-in account and its latest message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String recentMessageId;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String recentMessageId) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.recentMessageId = recentMessageId;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The uuid of the session's latest message. */
    public String getRecentMessageId() {
        return recentMessageId;
    }
}
