// Stand-in for the NetEase NIM SDK's system message kinds (com.netease.nimlib.sdk.msg.constant.SystemMessageType).
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend
}
