// Stand-in for the NetEase NIM SDK's system message (com.netease.nimlib.sdk.msg.model.SystemMessage),
// such as a friend request from another account.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

public class SystemMessage {
    private final SystemMessageType type;

    public SystemMessage(SystemMessageType type) {
        this.type = type;
    }

    public SystemMessageType getType() {
        return type;
    }
}
