// Part of the NetEase NIM SDK stand-in (com.netease.nimlib.sdk.auth): login kept in memory. There is
// no server to ask, so a login is accepted when it names an account and a token, and each step is
// reported to the online status observers.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    /** The code for a wrong account or password. */
    public static final int CODE_BAD_LOGIN = 302;

    private String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        observer.notifyStatus(StatusCode.LOGINING);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            account = null;
            observer.notifyStatus(StatusCode.PWD_ERROR);
            return InvocationFuture.failed(CODE_BAD_LOGIN);
        }
        account = info.getAccount();
        observer.notifyStatus(StatusCode.LOGINED);
        return InvocationFuture.success(info);
    }

    public void logout() {
        account = null;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}
