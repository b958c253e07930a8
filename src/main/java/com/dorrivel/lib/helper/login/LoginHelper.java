/*
 * Returns a Flowable for each way of logging in, each ending in an HttpResult<LoginInfo> from the
 * app server. The WeChat path checks the stored token, then either fetches the profile or
 * refreshes the token first, and finishes in loginByOtherAccount. Separately, a loop runs on
 * static state: startSessionTimer counts down, its completion calls refreshSession, and a
 * successful wake-up saves the user info and starts the timer again. logout stops that loop before
 * it clears stored login data, cookies and notifications.
 */
package com.dorrivel.lib.helper.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.flowable.SimpleResponseTransformer;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.lib.helper.login.params.LoginByTokenWakeUpParam;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.helper.login.params.LoginParams;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.helper.login.params.WXAuthAccessToken;
import com.dorrivel.lib.helper.login.params.WXGetAccessToken;
import com.dorrivel.lib.helper.login.params.WXRefreshAccessToken;
import com.dorrivel.lib.helper.login.params.WxUserInfo;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SimpleAPI;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.WeChatConfig;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import org.reactivestreams.Publisher;

/**
 * Static helpers for the login flows plus one process-wide session refresh cycle. The two
 * disposables hold the only running countdown and the only in-flight refresh request.
 */
public class LoginHelper {


    /**
     * Holds the running countdown; it is replaced by each startSessionTimer and disposed through
     * cancelCountDown.
     */
    private static Disposable countDownDisposable;
    /**
     * Holds the last wake-up request from refreshSession. Non-null and not disposed is the
     * in-flight test that refreshSession checks.
     */
    private static Disposable loginDisposable;

    /**
     * token唤醒登录
     */
    public static Flowable<HttpResult<LoginInfo>> loginByToken(final Context context) {

        // Only a stored login has a token to wake up. Without one this returns null, so callers
        // must check for null.
        if (DisplayUtils.isLoggedIn(context)) {
            // The token goes into a LoginByTokenWakeUpParam JSON body, the same body that
            // refreshSession sends.
            String token = DisplayUtils.getToken(context);
            return RetrofitManager.createService(LoginService.class)
                    .loginByTokenWakeUp(JsonUtils.toJson(new LoginByTokenWakeUpParam(token)));
        }
        return null;
    }


    /**
     * 代理登陆
     */
    public static Flowable<HttpResult<LoginInfo>> loginByOtherAccount(String nickname,
                                                                      String avatar, String unionid, String openid, String type) {

        // subscribeOn moves the request to the io scheduler whoever subscribes. loginByPassword
        // and loginByToken leave the thread choice to the caller.
        return RetrofitManager.createService(LoginService.class)
                .otherLogin(JsonUtils.toJson(new OtherLogin(nickname, avatar, unionid, openid, type)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 微信登陆
     */
    private static Flowable<HttpResult<LoginInfo>> loginWithWechatToken(final Context context) {

        // The stored token is JSON and must parse to an object with accessToken and openId.
        final WXGetAccessToken token = JsonUtils.fromJson(DisplayUtils.getWeChatToken(context), WXGetAccessToken.class);
        // The check uses the token parsed above, and the flatMap below parses storage again. Both
        // steps therefore use the same saved credentials unless something rewrites them in
        // between.
        return RetrofitManager.createWeChatService(LoginService.class)
                .checkWeChatAuth(token.accessToken, token.openId)
                .compose(new SimpleResponseTransformer<WXAuthAccessToken>())
                .flatMap(new Function<WXAuthAccessToken, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WXAuthAccessToken token) throws Exception {

                        // The credentials come from storage. The auth response is only checked for
                        // errCode, and a nonzero code sends the flow to the refresh step.
                        final WXGetAccessToken localToken = JsonUtils.fromJson(DisplayUtils.getWeChatToken(context), WXGetAccessToken.class);
                        // errCode 0 goes straight to the profile fetch with the stored access
                        // token. Any other value, for example 1, goes to refreshWechatToken with
                        // the stored refresh token.
                        if (token.errCode == 0) {
                            return loginWithWechatUserInfo(localToken.accessToken, localToken.openId);
                        } else {
                            return refreshWechatToken(localToken, context);
                        }
                    }
                });
    }

    /**
     * refresh access token
     */
    private static Flowable<HttpResult<LoginInfo>> refreshWechatToken(WXGetAccessToken token, final Context context) {

        // Asks WeChat for a new access token using the stored refresh token.
        return RetrofitManager.createWeChatService(LoginService.class)
                .refreshWeChatAccessToken(
                        WeChatConfig.APP_ID,
                        "refresh_token",
                        token.refreshToken)
                .compose(new SimpleResponseTransformer<WXRefreshAccessToken>())
                .flatMap(new Function<WXRefreshAccessToken, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WXRefreshAccessToken token) throws Exception {

                        // On success, the access token and openId from the refresh response are
                        // used, not the stored ones.
                        if (token.errCode == 0) {
                            // Saved before logging in, so the next loginWithWechatToken reads the
                            // refreshed credentials.
                            DisplayUtils.saveWeChatToken(context, JsonUtils.toJson(token));
                            return loginWithWechatUserInfo(token.accessToken, token.openId);
                        } else {
                            try {
                                // Refresh failed, so the user is sent to the login screen with the
                                // logout and error flags. NEW_TASK is set because this navigation
                                // does not start from an activity.
                                ARouter.getInstance()
                                        .build("/yhw/LoginActivity")
                                        .withBoolean("login_logout", true)
                                        .withBoolean("login_error", true)
                                        .withString("login_error_content", "登录信息失效，请重新登录!")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }
                });
    }


    /**
     * 微信登陆的最终步骤，用户登陆
     */
    public static Flowable<HttpResult<LoginInfo>> loginWithWechatUserInfo(String accessToken, String open_id) {

        // Last step of the WeChat flow. It fetches the profile and then logs in to the app server
        // through the other-login endpoint with key "wechat".
        return RetrofitManager.createWeChatService(LoginService.class)
                .fetchWeChatUserInfo(accessToken, open_id)
                .compose(new SimpleResponseTransformer<WxUserInfo>())
                .flatMap(new Function<WxUserInfo, Publisher<HttpResult<LoginInfo>>>() {
                    @Override
                    public Publisher<HttpResult<LoginInfo>> apply(WxUserInfo userInfo) throws Exception {

                        // headImgUrl is passed as the avatar; the argument order is nickname,
                        // avatar, unionid, openid, type.
                        return loginByOtherAccount(userInfo.nickName, userInfo.headImgUrl, userInfo.unionId, userInfo.openId,
                                "wechat");
                    }
                });


    }


    /**
     * 登陆
     */
    public static Flowable<HttpResult<LoginInfo>> loginByPassword(String username, String password) {

        // Username and password are sent as one JSON string body, and no scheduler is set.
        return RetrofitManager.createService(LoginService.class)
                .login(JsonUtils.toJson(new LoginParams(username, password)));
    }


    /**
     * Restarts the countdown after which the session is refreshed. The earlier countdown and any
     * in-flight refresh are cancelled first, so only one cycle runs at a time.
     */
    public static void startSessionTimer() {

        // Because both are disposed first, calling this while a countdown runs restarts it from
        // the full 900 instead of adding a second countdown.
        cancelAllTimers();

        // 60 * 15 = 900, passed to CountDownUtil.countDown as an int.
        long expireTime = 60 * 15;
        // subscribeWith returns the subscriber itself, a ResourceSubscriber, which is a Disposable
        // and is kept as the countdown handle.
        countDownDisposable = CountdownUtil.countdown((int) expireTime).subscribeWith(new ResourceSubscriber<Object>() {
            // Each tick value is passed to onTick, which does nothing with it.
            @Override
            public void onNext(Object o) {
                // The cast assumes CountDownUtil emits Integer values.
                onTick((Integer) o);
            }

            @Override
            public void onComplete() {
                // Runs only when the countdown finishes without being disposed; a countdown
                // stopped by cancelCountDown never reaches onComplete.
                refreshSession();
            }

            // A countdown error leaves the cycle stopped, because nothing here calls
            // refreshSession or restarts the timer.
            @Override
            public void onError(Throwable t) {

            }

            private void onTick(Integer next) {


            }
        });

    }


    /**
     * Wakes the session with the stored API token. It returns at once while a refresh is still in
     * flight, and does nothing when no user is logged in. Failures inside are only printed, and
     * then no timer is restarted.
     */
    public static void refreshSession() {

        try {

            // For example, a manual call made while the timer's refresh is still pending returns
            // here without sending a second request.
            if (loginDisposable != null && !loginDisposable.isDisposed()) {
                return;
            }

            // Stops the countdown so it cannot start a second refresh while this one runs.
            cancelCountDown();

            // When no one is logged in, the countdown is already cancelled and nothing restarts
            // it, so the cycle ends here.
            if (DisplayUtils.isLoggedIn(SimpleApplication.getInstance())) {
                // Captured as final so that onSuccess writes back exactly the token this request
                // sent.
                final String token = DisplayUtils.getToken(SimpleApplication.getInstance());

                // The returned Disposable is kept so that the in-flight check and
                // cancelSessionRefresh can find and stop this request.
                loginDisposable = RxRetrofitManager.create(SimpleApplication.getInstance())
                        .setFlowableNoLoading(RetrofitManager.createService(LoginService.class)
                                .loginByTokenWakeUp(JsonUtils.toJson(new LoginByTokenWakeUpParam(token))))
                        .subscribeWithDisposable(new RxRequestResults<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo data) {
                                // startSessionTimer also disposes loginDisposable, which clears
                                // the in-flight guard for the next refresh.
                                startSessionTimer();

                                if (data != null && data.userSimpleInfo != null) {
                                    // The token just sent is written into the returned user info.
                                    // Retained fields missing from the response are copied from
                                    // the currently saved info.
                                    data.userSimpleInfo.apiToken = token;
                                    // SimpleAPI.getUserSimpleInfo() is read again for each missing
                                    // field, before the patched info replaces it.
                                    if (data.userSimpleInfo.yunAccountAccid == null) {
                                        data.userSimpleInfo.yunAccountAccid = SimpleAPI.getUserSimpleInfo().yunAccountAccid;
                                    }
                                    if (data.userSimpleInfo.yunAccountToken == null) {
                                        data.userSimpleInfo.yunAccountToken = SimpleAPI.getUserSimpleInfo().yunAccountToken;
                                    }
                                }

                                // When data is non-null, data.userSimpleInfo may still be null and is
                                // saved as is.
                                if (data != null) {
                                    // This replaces the stored user info with the response's,
                                    // patched as above.
                                    SimpleAPI.saveUserSimpleInfo(data.userSimpleInfo);
                                }

                            }

                            // Runs for both transport failures and API errors; the wrapped
                            // Throwable tells them apart.
                            @Override
                            public void onError(RequestResultException e) {

                                // Disposing marks this finished request, so the in-flight guard in
                                // refreshSession lets the next attempt through. Only non-API
                                // failures restart the timer; an error reported by the API ends
                                // the cycle.
                                cancelSessionRefresh();
                                if (!(e.getThrowable() instanceof ResponseMessageException)) {//非接口报错

                                    startSessionTimer();
                                }

                            }
                        });

            }
        } catch (Exception ex) {
            // An exception here is only printed. No timer is started, so the cycle stays stopped
            // until something calls startSessionTimer again.
            ex.printStackTrace();
        }


    }

    /**
     * Used when restarting the timer and on logout, so neither a countdown nor a refresh request
     * outlives them.
     */
    private static void cancelAllTimers() {

        // The countdown is stopped first, then the request; either may be null or already
        // disposed, and the helpers check for both.
        cancelCountDown();
        cancelSessionRefresh();
    }

    private static void cancelSessionRefresh() {

        // Null before the first refresh; the check lets logout and onError call this at any time.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    private static void cancelCountDown() {

        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    /**
     * ***************************退出************************************
     */

    public static void logout(Context context) {

        try {

            // Timers stop first, so a pending refresh cannot re-save user info after it is
            // cleared.
            cancelAllTimers();
            DisplayUtils.clearLoginState(context);
            // The cast fixes which saveUserSimpleInfo overload receives the bare null.
            SimpleAPI.saveUserSimpleInfo((UserSimpleInfo) null);

            // Both cookie stores are cleared, so no session cookie survives logout.
            PersistentCookieStore.getInstance(context).removeAll();

            WebCookieUtil.clearCookies(context);

            // 消除通知栏所有消息
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null.
            if (manager != null) {
                manager.cancelAll();
            }

        } catch (Exception e) {
            // The steps run in order, and a failure stops the rest: if clearing the login state
            // throws, cookies and notifications stay as they were.
            e.printStackTrace();
        }

    }
}
