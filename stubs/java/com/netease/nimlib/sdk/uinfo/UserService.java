// Stand-in for the NetEase NIM SDK's profile service (com.netease.nimlib.sdk.uinfo.UserService):
// each account's profile fields kept in memory.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UserService {

    private final Map<String, Map<UserInfoFieldEnum, Object>> profiles = new HashMap<>();

    /** Changes the logged-in account's profile. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null) {
            return InvocationFuture.failed(InvocationFuture.CODE_FORBIDDEN);
        }
        Map<UserInfoFieldEnum, Object> profile = profiles.get(me);
        if (profile == null) {
            profile = new EnumMap<>(UserInfoFieldEnum.class);
            profiles.put(me, profile);
        }
        profile.putAll(fields);
        return InvocationFuture.success(null);
    }

    /** A field of an account's profile, or null when it was never set. */
    public Object getUserField(String account, UserInfoFieldEnum field) {
        Map<UserInfoFieldEnum, Object> profile = profiles.get(account);
        return profile == null ? null : profile.get(field);
    }
}
