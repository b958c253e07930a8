// Stand-in for Aliyun one-tap phone login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): a
// carrier sign-in service that is not rebuilt here. Every request answers through onTokenFailed
// that one-tap login is not available (the carrier cannot be found), so the app falls back to its
// other ways of signing in. Its login page is never shown, so the page settings are not kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** The result code for a carrier that cannot be found. */
    static final String CODE_NO_CARRIER = "600009";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /**
     * onTokenSuccess is never called, unlike in the SDK: every check and token request ends here,
     * synchronously on the caller's thread, and a null listener gets no answer at all.
     */
    private void reportUnavailable() {
        if (listener == null) {
            return;
        }
        try {
            listener.onTokenFailed(new JSONObject()
                    .put("code", CODE_NO_CARRIER)
                    .put("msg", "One-tap login is not available here")
                    .toString());
        } catch (JSONException e) {
            ExceptionReporter.report(e);
        }
    }
}
