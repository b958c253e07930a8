/*
 * Each method opens SharedPrefs and reads or writes one or more keys, so callers need only a
 * Context. The two save methods write the whole session at once and stamp the login method; the
 * WeChat access token is stored separately through saveWeChatToken. isLoggedIn depends on the
 * token alone, and clearLoginState removes every session key but the account. getScreenWidth only
 * reads display metrics and touches no preferences.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * The login session kept in the "share" preferences: who is logged in (user id, account), the
 * API token the server gave, how the user logged in, and the WeChat access token of a WeChat
 * login. A user is logged in while a token is stored.
 */
public class DisplayUtils {

    public static final int LOGIN_METHOD_ACCOUNT = 0;
    public static final int LOGIN_METHOD_WECHAT = 1;

    private static SharedPrefs prefs(Context context) {
        return SharedPrefs.open(context);
    }

    public static boolean isLoggedIn(Context context) {
        // A missing token reads as the empty-string default, so this returns false after
        // clearLoginState.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(SharedPrefs.KEY_USER_ID, "");
    }

    public static String getAccount(Context context) {
        return prefs(context).getString(SharedPrefs.KEY_ACCOUNT, "");
    }

    public static String getToken(Context context) {
        return prefs(context).getString(SharedPrefs.KEY_API_TOKEN, "");
    }

    /**
     * LOGIN_METHOD_ACCOUNT or LOGIN_METHOD_WECHAT.
     */
    public static int getLoginMethod(Context context) {
        // An unset value means account login, which is also what this reads after clearLoginState.
        return prefs(context).getInt(SharedPrefs.KEY_LOGIN_METHOD, LOGIN_METHOD_ACCOUNT);
    }

    /**
     * The WeChat access token (WXGetAccessToken JSON) of a WeChat login.
     */
    public static String getWeChatToken(Context context) {
        return prefs(context).getString(SharedPrefs.KEY_WX_ACCESS_TOKEN, "");
    }

    public static void saveWeChatToken(Context context, String tokenJson) {
        prefs(context).putString(SharedPrefs.KEY_WX_ACCESS_TOKEN, tokenJson);
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).putString(SharedPrefs.KEY_USER_ID, userId);
    }

    /**
     * After a login by account (phone) and password or code.
     */
    public static void saveLoginInfo(Context context, String userId, String account, String token) {
        SharedPrefs prefs = prefs(context);
        prefs.putString(SharedPrefs.KEY_USER_ID, userId);
        prefs.putString(SharedPrefs.KEY_ACCOUNT, account);
        prefs.putString(SharedPrefs.KEY_API_TOKEN, token);
        // No WeChat keys are touched here, so any left from an earlier session stay until
        // clearLoginState.
        prefs.putInt(SharedPrefs.KEY_LOGIN_METHOD, LOGIN_METHOD_ACCOUNT);
    }

    /**
     * After a WeChat login; wxUserInfoJson is the WeChat profile.
     */
    public static void saveWeChatLoginInfo(Context context, String userId, String token, String wxUserInfoJson) {
        SharedPrefs prefs = prefs(context);
        prefs.putString(SharedPrefs.KEY_USER_ID, userId);
        prefs.putString(SharedPrefs.KEY_API_TOKEN, token);
        // The account key is not written, so getAccount keeps whatever an earlier account login
        // stored.
        prefs.putString(SharedPrefs.KEY_WX_USER_INFO, wxUserInfoJson);
        prefs.putInt(SharedPrefs.KEY_LOGIN_METHOD, LOGIN_METHOD_WECHAT);
    }

    /**
     * Ends the session (logout, or the server saying it has expired). The account stays for the
     * login form.
     */
    public static void clearLoginState(Context context) {
        // All removals share one editor, so they land together; apply updates memory at once and
        // writes to disk in the background.
        prefs(context).getPreferences().edit()
                .remove(SharedPrefs.KEY_USER_ID)
                .remove(SharedPrefs.KEY_API_TOKEN)
                .remove(SharedPrefs.KEY_LOGIN_METHOD)
                .remove(SharedPrefs.KEY_WX_ACCESS_TOKEN)
                .remove(SharedPrefs.KEY_WX_USER_INFO)
                .apply();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
