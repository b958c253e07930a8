// Stand-in for the NetEase NIM SDK's profile fields (com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
