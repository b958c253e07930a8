/*
 * Checks what LoginManager and DisplayUtils keep for a logged-in user and what logout clears.
 * autoLogin() wraps the Flowable from LoginManager.autoLogin in HttpRequestBuilderImpl and waits
 * for either callback, so the first test can check both a success and an error answer from
 * User/loginByTokenWakeUp. The second test needs no answers: it saves a WeChat login and then an
 * account login, and adds a session cookie. It then checks that logout empties the token, the user
 * id and the cookie store but keeps the account, after which autoLogin has nothing to send.
 */
package com.dorrivel.lib.helper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrivel.lib.ScriptedServer;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.DisplayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;

/** The login session: what a login stores, the start's automatic login with it, and logout. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private ScriptedServer server;
    private Context context;
    private LoginInfo loginInfo;
    private RequestResultException error;

    @Before
    public void setUp() throws Exception {
        server = new ScriptedServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as StartFragment does: autoLogin through HttpRequestBuilderImpl. */
    private void autoLogin() throws Exception {
        // Cleared before each run, so the wait below is for this login's outcome.
        loginInfo = null;
        error = null;
        HttpRequestBuilderImpl.create(context)
                .setFlowableSilent(LoginManager.autoLogin(context))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        loginInfo = result;
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        error = e;
                    }
                });
        ScriptedServer.await(() -> loginInfo != null || error != null);
    }

    @Test
    public void autoLoginSendsTheStoredTokenAndReportsTheAnswer() throws Exception {
        assertNull(LoginManager.autoLogin(context)); // nothing stored: nothing to log in with

        // Saves user id, account and token; only the token is what autoLogin sends.
        DisplayUtils.saveLoginInfo(context, "7", "13800000001", "token-7");
        // Two answers for the two autoLogin() runs: success, then an error of type 9.
        server.answer("User/loginByTokenWakeUp", "success", "", "", "{\"sessions\":{\"user_id\":\"7\"}}")
                .answer("User/loginByTokenWakeUp", "error", "9", "token expired", "null");
        autoLogin();
        assertEquals("7", loginInfo.userSimpleInfo.userId);
        // p carries the stored token as JSON and nothing else.
        assertEquals("{\"api_token\":\"token-7\"}", server.calls.get(0).p);

        // A new Flowable from LoginManager.autoLogin is built for this run, and it consumes the
        // second answer.
        autoLogin();
        assertEquals("token expired", error.getErrorMessage());
        assertEquals("9", error.getErrorType());
    }

    @Test
    public void loginIsKeptUntilLogout() throws Exception {
        assertFalse(DisplayUtils.isLoggedIn(context));
        // Saving a WeChat login with its user id, token and WeChat data already counts as logged
        // in.
        DisplayUtils.saveWeChatLoginInfo(context, "8", "token-8", "{\"openid\":\"o8\"}");
        assertTrue(DisplayUtils.isLoggedIn(context));
        assertEquals("8", DisplayUtils.getUserId(context));
        assertEquals(DisplayUtils.LOGIN_METHOD_WECHAT, DisplayUtils.getLoginMethod(context));
        // A later account save replaces the login method recorded by the WeChat save.
        DisplayUtils.saveLoginInfo(context, "7", "13800000001", "token-7");
        assertEquals(DisplayUtils.LOGIN_METHOD_ACCOUNT, DisplayUtils.getLoginMethod(context));
        // A session cookie in the store lets the check after logout show that the store was
        // emptied.
        PersistentCookieStore.getInstance(context).add(URI.create("http://www.mall.example/"), new HttpCookie("PHPSESSID", "s7"));

        LoginManager.logout(context);
        assertFalse(DisplayUtils.isLoggedIn(context));
        // Logout leaves empty strings, not null, for the token and the user id.
        assertEquals("", DisplayUtils.getToken(context));
        assertEquals("", DisplayUtils.getUserId(context));
        assertEquals("13800000001", DisplayUtils.getAccount(context)); // kept for the login form
        assertTrue(PersistentCookieStore.getInstance(context).getCookies().isEmpty());
        // With the token gone, autoLogin returns null, just as before any login.
        assertNull(LoginManager.autoLogin(context));
    }
}
