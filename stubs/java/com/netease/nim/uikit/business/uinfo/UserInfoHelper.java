// Stand-in for the NetEase NIM UIKit's user name helper (com.netease.nim.uikit.business.uinfo.UserInfoHelper).
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

public class UserInfoHelper {

    /** The name the account gave its profile, else the account itself. */
    public static String getUserDisplayName(String account) {
        Object name = NIMClient.getService(UserService.class).getUserField(account, UserInfoFieldEnum.Name);
        return name == null || TextUtils.isEmpty(name.toString()) ? account : name.toString();
    }
}
