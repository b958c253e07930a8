/*
 * Logs a test user in the way the app does and leaves that user as the app's current one. First a
 * password login goes to the backend, whose callback result is awaited. Then the chat login is
 * awaited, whichever way it ends. Last, the token and user info are stored where the app's screens
 * read them. Tests must call this after BackendRule has started, because the requests go through
 * its proxy.
 */
package com.dorrivel.yhw;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;

import org.robolectric.RuntimeEnvironment;

/** Logs a user in as LoginActivity does: User/login, then the chat (NIM) login, then the login is stored and the user kept. */
public final class AppLogin {

    /**
     * Returns the backend's login result, and fails the test when the backend does not return one.
     */
    public static LoginInfo login(String mobile, String password) {
        Context context = RuntimeEnvironment.getApplication();
        // Arrays let the callbacks set values that the waiting code reads. done is set on error
        // too, so a failed login ends the wait and fails on the assert that names the mobile.
        final LoginInfo[] info = new LoginInfo[1];
        final boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(context)
                .setFlowableSilent(LoginManager.loginWithPassword(mobile, password))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) { info[0] = r; done[0] = true; }
                    @Override public void onError(RequestResultException e) { done[0] = true; }
                });
        BackendRule.await(() -> done[0]);
        assertNotNull("login of " + mobile, info[0]);
        final boolean[] chat = new boolean[1];
        // The chat login counts as done on failure as well, so a chat failure does not stop the
        // test.
        NimUIKit.login(YunXinUtils.getYunXinLoginInfo(info[0].getYunXinId()), new NimCallBack(info[0].userSimpleInfo) {
            @Override public void success(com.netease.nimlib.sdk.auth.LoginInfo param) { chat[0] = true; }
            @Override public void onFailed(int code) { chat[0] = true; }
        });
        BackendRule.await(() -> chat[0]);
        // Stores id, mobile and token as the app keeps a login, then sets the current user that
        // screens read.
        DisplayUtils.saveLoginInfo(context, info[0].userSimpleInfo.userId, mobile, info[0].userSimpleInfo.apiToken);
        AppConfig.setUserInfo(info[0].userSimpleInfo);
        return info[0];
    }

    /** The seeded user: buyer, owner of the tribe 岭南商会, and verifying staff of the shop 岭南茶庄. */
    public static LoginInfo seededUser() {
        // Every test that needs the seeded buyer and tribe owner starts here.
        return login("13800000001", "abc123456");
    }
}
