// Stand-in for the NetEase NIM SDK's session kinds (com.netease.nimlib.sdk.msg.constant.SessionTypeEnum).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** one to one: the session id is the other account */
    P2P,
    /** group: the session id is the team id */
    Team,
    ChatRoom
}
