// Stand-in for the NetEase NIM UIKit's entry point (com.netease.nim.uikit.api.NimUIKit): login
// through the in-memory NIM stand-in, and one plain chat screen for every session.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.session.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class NimUIKit {

    private static String account;

    /** Set up after the SDK: the SDK's login, if any, is the UIKit's own account. */
    public static void init(Context context) {
        String loggedIn = NIMClient.getService(AuthService.class).getAccount();
        if (loggedIn != null) {
            account = loggedIn;
        }
    }

    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** The account the UIKit shows as the user's own. */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void startP2PSession(Context context, String account) {
        startSession(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String teamId) {
        startSession(context, teamId, SessionTypeEnum.Team);
    }

    private static void startSession(Context context, String sessionId, SessionTypeEnum sessionType) {
        context.startActivity(ChatActivity.intent(context, sessionId, sessionType));
    }
}
