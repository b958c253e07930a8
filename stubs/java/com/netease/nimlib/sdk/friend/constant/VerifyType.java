// Stand-in for the NetEase NIM SDK's friend request kinds
// (com.netease.nimlib.sdk.friend.constant.VerifyType).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /** Both become friends at once. */
    DIRECT_ADD,
    /** The other account has to accept first. */
    VERIFY_REQUEST
}
