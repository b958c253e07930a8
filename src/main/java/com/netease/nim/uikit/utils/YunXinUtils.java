/*
 * Static helpers for messaging-SDK login. They keep two process-wide flags that callers set and
 * read, and build a LoginInfo from a stored or given account. They also upload the profile name
 * and avatar, and turn result codes into user-facing text. The flags are plain static booleans
 * with no synchronisation, so each holds the last value set.
 */
package com.netease.nim.uikit.utils;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.session.YunXinPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.dorrivel.lib.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class YunXinUtils {

    /**
     * Starts true, so isYunXinErrorAgainLogin reports true until a caller sets it to false.
     */
    private static boolean mYunXinErrorAgainLogin = true;

    private static boolean isRefreshYunXinLogin;

    public static boolean isYunXinErrorAgainLogin() {
        return mYunXinErrorAgainLogin;
    }

    public static void setYunXinErrorAgainLogin(boolean yunXinErrorAgainLogin) {
        YunXinUtils.mYunXinErrorAgainLogin = yunXinErrorAgainLogin;
    }

    public static void setRefreshYunXinLogin(boolean refreshYunXinLogin) {
        isRefreshYunXinLogin = refreshYunXinLogin;
    }

    public static boolean isRefreshYunXinLogin() {
        return isRefreshYunXinLogin;
    }

    public static LoginInfo getYunXinLoginInfo() {
        String mAccount = YunXinPreferences.getUserAccount();
        String mToken = "YOUR_YUNXIN_LOGIN_TOKEN";

        // A non-empty account is also registered with NimUIKit in lower case, while LoginInfo
        // keeps the original casing. For example, "Alice" becomes "alice" in NimUIKit but logs in
        // as "Alice". A null or empty account returns null and leaves NimUIKit untouched.
        if (!TextUtils.isEmpty(mAccount)) {
            NimUIKit.setAccount(mAccount.toLowerCase());
            return new LoginInfo(mAccount, mToken);
        } else {
            return null;
        }
    }

    /**
     * Works like the no-argument overload, but the account comes from the caller instead of
     * YunXinPreferences.
     */
    public static LoginInfo getYunXinLoginInfo(String account) {
        String mToken = "YOUR_YUNXIN_LOGIN_TOKEN";

        if (!TextUtils.isEmpty(account)) {
            NimUIKit.setAccount(account.toLowerCase());
            return new LoginInfo(account, mToken);
        } else {
            return null;
        }
    }

    public static void synchronizationYunXinUserInfo(String name, String avatar) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        // A null or empty name or avatar is sent as "" instead of being left out, so both fields
        // are always part of the update.
        fields.put(UserInfoFieldEnum.Name, StringUtils.isEmpty(name) ? "" : name);
        fields.put(UserInfoFieldEnum.AVATAR, StringUtils.isEmpty(avatar) ? "" : avatar);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // The outcome is only logged with its code, and the caller is never told whether
                // the update worked.
                Log.e("YUNXIN", "code:" + code + "  result:" + result);
            }
        });
    }

    public static String getErrorCodeText(int code){
        switch (code) {
            case YunXinConstants.YUN_XIN_ACCOUNT_PASSWORD_ERROR:
                return "云信用户名或密码错误";

            case YunXinConstants.YUN_XIN_ILLEGAL_OPERATION_WITHOUT_PERMISSION:
                return "云信非法操作或没有权限";

            case YunXinConstants.YUN_XIN_CLIENT_REQUEST_TIMEOUT:
                return "云信客户端请求超时";

            case YunXinConstants.YUN_XIN_CLIENT_NETWORK_EXCEPTION:
                return "云信客户端网络异常";

            case YunXinConstants.YUN_XIN_SERVER_INTERNAL_ERROR:
                return "云信服务器内部错误";

            case YunXinConstants.YUN_XIN_BUSY_SERVER:
                return "云信服务器繁忙";

            case YunXinConstants.YUN_XIN_SERVICE_UNAVAILABLE:
                return "云信服务不可用";

            // Any code without a case gets the generic text with the number appended. For example,
            // 803 gives "云信异常，错误代码：803".
            default:
                return "云信异常，错误代码：" + code;
        }
    }
}
