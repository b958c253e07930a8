/*
 * Drives every login route against the app server and WeChat, then keeps the session alive.
 * Password, WeChat and stored-token logins each build a LoginService call through RetrofitManager
 * and hand the unsubscribed Flowable back to the caller. The WeChat route chains a token check, an
 * optional refresh, a profile fetch and a third-party login. A static heartbeat counts down, then
 * wakeUpSession replays the stored API token, updates AppConfig's user info and restarts the
 * countdown. The two static Disposables are the shared state: startHeartbeat and logout dispose
 * both first, and wakeUpSession refuses to start a second request while one is live.
 */
package com.dorrivel.lib.helper.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;


import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.flowable.SimpleResponseTransformer;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.params.LoginByTokenWakeUpParam;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.helper.login.params.LoginParams;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.helper.login.params.WXAuthAccessToken;
import com.dorrivel.lib.helper.login.params.WXGetAccessToken;
import com.dorrivel.lib.helper.login.params.WXRefreshAccessToken;
import com.dorrivel.lib.helper.login.params.WxUserInfo;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.WeChatConfig;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.JsonUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import org.reactivestreams.Publisher;

public class LoginManager {

    /**
     * Pending heartbeat countdown; when it is non-null and not disposed, a wake-up is already
     * scheduled.
     */
    private static Disposable timerDisposable;
    /**
     * In-flight wake-up request; while it is live, wakeUpSession returns at once, so two wake-ups
     * never overlap.
     */
    private static Disposable wakeUpDisposable;

    /**
     * token 唤醒
     */
    public static Flowable<HttpResult<LoginInfo>> wakeUpByToken(Context context) {

        // Returns null instead of a Flowable when no login is stored, so callers, autoLogin's
        // included, must check before subscribing.
        if (!DisplayUtils.isLoggedIn(context)) {
            return null;
        }
        String token = DisplayUtils.getToken(context);
        // The token read above is serialized under the api_token key of a JSON object and sent as
        // the p form field.
        return RetrofitManager.createService(LoginService.class).loginByTokenWakeUp(JsonUtils.toJson(new LoginByTokenWakeUpParam(token)));
    }

    /**
     * Logs in again with what the last login stored: the WeChat access token after a WeChat
     * login, else the API token. The answer reaches the caller's callback (success: the login
     * info; failure: a RequestResultException). Returns null when no login is stored.
     */
    public static Flowable<HttpResult<LoginInfo>> autoLogin(Context context) {
        // Both checks must pass: a WeChat login whose stored token is empty falls back to the
        // API-token wake-up, as does any other login method.
        if (DisplayUtils.getLoginMethod(context) == DisplayUtils.LOGIN_METHOD_WECHAT
                && !TextUtils.isEmpty(DisplayUtils.getWeChatToken(context))) {
            return loginWithWeChatToken(context);
        }
        return wakeUpByToken(context);
    }

    /**
     * 检测已保存的微信 access_token，有效则直接登录，否则先刷新再登录
     */
    private static Flowable<HttpResult<LoginInfo>> loginWithWeChatToken(Context context) {
        // The stored WeChat token is JSON of WXGetAccessToken, or of WXRefreshAccessToken after a
        // refresh; both use the keys access_token, openid and refresh_token, so either form parses
        // here.
        String weChatToken = DisplayUtils.getWeChatToken(context);
        final WXGetAccessToken accessToken = JsonUtils.fromJson(weChatToken, WXGetAccessToken.class);
        return RetrofitManager.createWeChatService(LoginService.class)
                .checkWeChatAuth(accessToken.accessToken, accessToken.openId)
                .compose(new SimpleResponseTransformer<>())
                .flatMap(new Function<WXAuthAccessToken, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WXAuthAccessToken wxAuthAccessToken) throws Exception {
                        // The token is read from storage again when the check answers, rather than
                        // reusing the one parsed above.
                        WXGetAccessToken accessToken = JsonUtils.fromJson(DisplayUtils.getWeChatToken(context), WXGetAccessToken.class);
                        // errcode 0 means the token is still valid, and a reply with no errcode
                        // also parses to 0; any other code takes the refresh path.
                        if (0 == wxAuthAccessToken.errCode) {
                            return loginWithWeChat(accessToken.accessToken, accessToken.openId);
                        } else {
                            return refreshWeChatToken(accessToken, context);
                        }
                    }
                });
    }

    private static Flowable<HttpResult<LoginInfo>> refreshWeChatToken(WXGetAccessToken accessToken, final Context context) {
        // Sends grant_type refresh_token with the app id and the stored refresh token to WeChat's
        // refresh endpoint.
        return RetrofitManager.createWeChatService(LoginService.class)
                .refreshWeChatAccessToken(WeChatConfig.APP_ID, "refresh_token", accessToken.refreshToken)
                .compose(new SimpleResponseTransformer<>())
                .flatMap(new Function<WXRefreshAccessToken, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WXRefreshAccessToken wxRefreshAccessToken) throws Exception {
                        if (0 == wxRefreshAccessToken.errCode) {
                            // Saves the refreshed token before logging in, so the next autoLogin
                            // checks the new access and refresh tokens instead of the old ones.
                            DisplayUtils.saveWeChatToken(context, JsonUtils.toJson(wxRefreshAccessToken));
                            return loginWithWeChat(wxRefreshAccessToken.accessToken, wxRefreshAccessToken.openId);
                        } else {
                            try {
                                // With the refresh rejected, the login screen is opened through
                                // ARouter with login_logout and login_error set and an error text
                                // to show; FLAG_ACTIVITY_NEW_TASK is needed because navigation()
                                // gets no Activity context, and a navigation failure is only
                                // printed.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yhw/LoginActivity")
                                        .withBoolean("login_logout", true)
                                        .withBoolean("login_error", true)
                                        .withString("login_error_content", "登录信息失效，请重新登录!")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }
                });
    }

    /**
     * Turns a WeChat access token and openid into an app login: it fetches the WeChat profile,
     * then posts its nickname, avatar URL, unionid and openid as a WECHAT third-party login.
     */
    public static Flowable<HttpResult<LoginInfo>> loginWithWeChat(String token, String openId) {
        return RetrofitManager.createWeChatService(LoginService.class)
                .fetchWeChatUserInfo(token, openId)
                .compose(new SimpleResponseTransformer<>())
                .flatMap(new Function<WxUserInfo, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WxUserInfo info) throws Exception {
                        return loginWithThirdParty(info.nickName, info.headImgUrl, info.unionId, info.openId, OtherLogin.WECHAT);
                    }
                });
    }

    public static Flowable<HttpResult<LoginInfo>> loginWithPassword(String phone, String password) {
        // The phone number is sent as the username field inside the JSON carried by the p
        // parameter.
        return RetrofitManager.createService(LoginService.class).login(JsonUtils.toJson(new LoginParams(phone, password)));
    }

    public static Flowable<HttpResult<LoginInfo>> loginWithThirdParty(String nickname, String wechatAvatar, String unionid,
                                                               String openid, String type) {

        // This is the only Flowable here given subscribeOn(Schedulers.io()); the others leave the
        // subscribe scheduler to the caller.
        return RetrofitManager.createService(LoginService.class)
                .otherLogin(JsonUtils.toJson(new OtherLogin(nickname, wechatAvatar, unionid, openid, type)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Restarts the keep-alive cycle: it cancels any pending countdown and any in-flight wake-up,
     * then schedules wakeUpSession for when countdown(900) completes, so repeated calls never
     * leave two countdowns running.
     */
    public static void startHeartbeat() {
        stopAllTimers();
        // 倒计时结束后重新唤醒会话
        timerDisposable = CountdownUtil.countdown(900).subscribeWith(new ResourceSubscriber<Integer>() {

            @Override
            public void onNext(Integer integer) {
            }

            // A countdown error is swallowed, and no wake-up follows until startHeartbeat is
            // called again.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                wakeUpSession();
            }
        });

    }

    /**
     * Renews the server session with the stored API token through a silent request, and afterwards
     * schedules the next heartbeat unless the server rejected the wake-up with a response message.
     */
    public static void wakeUpSession() {
        try {
            // A live wake-up request means one is already pending, so this call is dropped rather
            // than sending a duplicate.
            if (null != wakeUpDisposable && !wakeUpDisposable.isDisposed()) {
                return;
            }
            // The countdown is cancelled while the request runs; each outcome below decides
            // whether to start a new one.
            stopHeartbeat();
            // Without a stored login nothing is sent and no countdown restarts, so the heartbeat
            // ends here.
            if (!DisplayUtils.isLoggedIn(SimpleApplication.getAppContext())) {
                return;
            }
            // Captured before the request so that the token actually sent is written into the
            // returned session below.
            final String token = DisplayUtils.getToken(SimpleApplication.getAppContext());
            wakeUpDisposable = HttpRequestBuilderImpl.create(SimpleApplication.getAppContext())
                    .setFlowableSilent(RetrofitManager.createService(LoginService.class).loginByTokenWakeUp(JsonUtils.toJson(new LoginByTokenWakeUpParam(token))))
                    .subscribe(new BaseResultCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo result) {
                            // startHeartbeat also disposes wakeUpDisposable, which clears the
                            // in-flight guard for the next cycle.
                            startHeartbeat();
                            if (result != null) {
                                UserSimpleInfo userSimpleInfo = result.userSimpleInfo;
                                if (userSimpleInfo != null) {
                                    // The returned session gets the token that was sent, and a
                                    // missing Yun account id or token is taken from the current
                                    // AppConfig user info, so a reply without them keeps the
                                    // earlier values.
                                    userSimpleInfo.apiToken = token;
                                    if (userSimpleInfo.yunAccountAccid == null) {
                                        userSimpleInfo.yunAccountAccid = AppConfig.getUserInfo().yunAccountAccid;
                                    }
                                    if (userSimpleInfo.yunAccountToken == null) {
                                        userSimpleInfo.yunAccountToken = AppConfig.getUserInfo().yunAccountToken;
                                    }
                                }
                                // When the reply holds no sessions object, setUserInfo receives
                                // null; a null result stores nothing.
                                AppConfig.setUserInfo(userSimpleInfo);
                            }
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            // The failed request is disposed, so the guard at the top lets the
                            // next call through.
                            stopWakeUpTimer();
                            // A ResponseMessageException ends the heartbeat; any other failure
                            // starts a new countdown so the wake-up is tried again later.
                            if (!(e.getThrowable() instanceof ResponseMessageException)) {
                                startHeartbeat();
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or subscribing the request is only printed; the
            // countdown stopped above then stays stopped.
            e.printStackTrace();
        }

    }

    /**
     * Cancels both the countdown and the wake-up request; used wherever the cycle restarts or
     * ends.
     */
    private static void stopAllTimers() {
        stopHeartbeat();
        stopWakeUpTimer();
    }

    private static void stopWakeUpTimer() {
        if (null != wakeUpDisposable && !wakeUpDisposable.isDisposed()) {
            wakeUpDisposable.dispose();
        }
    }

    private static void stopHeartbeat() {
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    /**
     * 用于回复初始状态的操作，例如：登出等操作。
     */
    public static void logout(Context context) {

        // All steps share one try block, so an exception in any step skips the steps after it and
        // is only printed.
        try {
            // Timers stop first, so a wake-up still in flight is disposed before the login state
            // and the user info are cleared.
            stopAllTimers();
            DisplayUtils.clearLoginState(context);
            AppConfig.setUserInfo((UserSimpleInfo) null);

            // Both the persistent HTTP cookie store and the cookies WebCookieUtil manages are
            // emptied, so neither keeps the old session.
            PersistentCookieStore cookieStore = PersistentCookieStore.getInstance(context);
            cookieStore.removeAll();

            WebCookieUtil.clearCookies(context);

            //防止登出时还有通知没有取消
            NotificationManager nMgr = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nMgr != null) {
                nMgr.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
