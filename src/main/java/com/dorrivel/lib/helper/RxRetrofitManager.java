/*
 * Runs one HttpResult request built through chained calls: create(context), a setFlowable call,
 * optional owner, loading and retry switches, then subscribe. subscribeWithDisposable wraps the
 * listener in a BaseSubscriber. It subscribes the stored flowable on the io scheduler, shows a
 * LoadingDialog on subscription and dismisses it on error, completion or cancel. After that it
 * lets RetryWhenProcess handle upstream errors, maps each result in processResult and delivers on
 * the main thread. With a lifecycle owner set, the subscription goes through AutoDispose using the
 * scope from RxLifecycleUtils.
 */
package com.dorrivel.lib.helper;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.RetryWhenProcess;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.AppConfig;

import com.dorrivel.lib.util.DisplayUtils;
import com.uber.autodispose.FlowableSubscribeProxy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * 执行HttpResult类型的请求：可选loading、重试，token过期时尝试重新登录后再请求
 */
public class RxRetrofitManager<T> implements RetrofitFactoryInterface<T> {

    private Context context;
    private Flowable<HttpResult<T>> flowable;
    private LifecycleOwner lifecycleOwner;
    /**
     * Starts true. setFlowableNoLoading, setFlowableWithLoading and setLoadingEnabled all
     * overwrite it, and the last of these calls wins.
     */
    private boolean loadingEnabled = true;
    /**
     * Read once, when subscribeWithDisposable builds the chain and hands it to RetryWhenProcess.
     */
    private boolean retryEnabled = false;
    /**
     * Holds the dialog while it is up. dismissLoading sets it back to null, so repeated dismiss
     * calls find nothing to close.
     */
    private LoadingDialog loadingDialog;

    private <T> RxRetrofitManager(Context context) {
        this.context = context;
    }

    /**
     * Returns a raw RxRetrofitManager, so the caller's assignment fixes T through an unchecked
     * conversion.
     */
    public static RxRetrofitManager create(Context context) {
        return new RxRetrofitManager<>(context);
    }

    @Override
    public RxRetrofitManager<T> setFlowableNoLoading(Flowable<HttpResult<T>> flowable) {
        this.flowable = flowable;
        loadingEnabled = false;
        return this;
    }

    @Override
    public Flowable<HttpResult<T>> getFlowable() {
        return flowable;
    }

    @Override
    public RxRetrofitManager<T> setFlowableWithLoading(Flowable<HttpResult<T>> flowable) {
        this.flowable = flowable;
        loadingEnabled = true;
        return this;
    }

    @Override
    public RxRetrofitManager<T> setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        return this;
    }

    @Override
    public RxRetrofitManager<T> setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    @Override
    public RxRetrofitManager<T> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public RxRetrofitManager<T> setFlowableNoLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        loadingEnabled = false;
        return this;
    }

    @Override
    public RxRetrofitManager<T> setFlowableWithLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        loadingEnabled = true;
        return this;
    }

    @Override
    public void subscribe(RequestResultsListener<T> requestResultListener) {
        subscribeWithDisposable(requestResultListener);
    }

    /**
     * Each call builds a fresh subscriber and chain over the stored flowable, so calling it twice
     * runs the request twice. subscribeWith returns its argument, so the Disposable handed back is
     * baseSubscriber itself.
     */
    @Override
    public Disposable subscribeWithDisposable(RequestResultsListener<T> requestResultListener) {
        BaseSubscriber<HttpResult<T>> baseSubscriber = new BaseSubscriber<HttpResult<T>>(context) {
            @Override
            public void success(HttpResult<T> result) {
                // setResponseMessage runs first, so getCode and getMessage inside onSuccess
                // give this response's code and message.
                requestResultListener.setResponseMessage(result.getResponseMessage());
                requestResultListener.onSuccess(result.getData());
            }

            @Override
            public void error(@NotNull RequestResultException e) {
                requestResultListener.onError(e);
            }

            @Override
            public void onComplete() {
                // super.onComplete runs BaseSubscriber's own completion handling before the
                // listener's onFinish.
                super.onComplete();
                requestResultListener.onFinish();
            }
        };
        // Operators above retryWhen are upstream of it, so when RetryWhenProcess resubscribes,
        // doOnSubscribe fires again and can show a new dialog. processResult sits below retryWhen,
        // so the errors it emits are not retried by it.
        Flowable<HttpResult<T>> flow = flowable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(s -> showLoadingOnSubscribe(s))
                .doOnError(throwable -> dismissLoadingOnError(throwable))
                .doOnComplete(() -> dismissLoading())
                .doOnCancel(() -> dismissLoading())
                .doFinally(() -> dismissLoading())
                .retryWhen(new RetryWhenProcess(retryEnabled)) //重试处理
                //处理API异常如token过期
                .flatMap((Function<HttpResult<T>, Publisher<HttpResult<T>>>) result -> processResult(result))
                // 运行在主线程
                .observeOn(AndroidSchedulers.mainThread());
        // flow.as(...) returns an AutoDispose FlowableSubscribeProxy, and subscribing through it
        // lets the scope from bindLifecycle control the subscription. Without an owner, the flow
        // is subscribed directly.
        if (lifecycleOwner != null) {
            //noinspection unchecked
            return (Disposable) ((FlowableSubscribeProxy) flow.as(RxLifecycleUtils.bindLifecycle(lifecycleOwner)))
                    .subscribeWith(baseSubscriber);
        } else {
            return (Disposable) flow.subscribeWith(baseSubscriber);
        }
    }

    /**
     * Runs when loading is on or a dialog exists. Only a showing dialog is dismissed, and the
     * field is cleared either way. On normal completion both doOnComplete and doFinally call this,
     * and the second call finds no dialog. Exceptions from dismiss are printed instead of
     * propagated.
     */
    private void dismissLoading() {
        try {
            if (loadingEnabled || loadingDialog != null) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new dialog and overwrites loadingDialog only when loading is on and a context
     * exists. With a null context nothing is shown, and dismissLoading later has nothing to close.
     */
    private void showLoadingOnSubscribe(Subscription s) throws Exception {
        try {
            if (loadingEnabled && context != null) {
                loadingDialog = new LoadingDialog(context, true);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingOnError(Throwable throwable) throws Exception {
        dismissLoading();
    }

    /**
     * Maps one HttpResult to a stream. A status other than "error", including null, passes the
     * result on unchanged because the literal is compared first. With status "error", the codes
     * "5" and "500" are treated as an expired token, and only "500" is logged; if the user is
     * logged in, a re-login starts. Any other code, or no login, becomes a
     * ResponseMessageException. For example, status "error" with code "403" fails at once, while
     * code "500" with a login calls wakeUpByToken.
     */
    private Publisher<HttpResult<T>> processResult(HttpResult<T> result) throws Exception {
        if ("error".equals(result.responseMessage.status)) {
            //token 过期时尝试获取登录信息
            if ("5".equals(result.responseMessage.code) || "500".equals(result.responseMessage.code)) {
                if ("500".equals(result.responseMessage.code)) {
                    Log.e("RxRetrofitManager", "RxRetrofitManager token过期");
                }
                if (DisplayUtils.isLoggedIn(SimpleApplication.getInstance())) {
                    // wakeUpByToken is retried with a default RetryWhenProcess. A re-login answer
                    // with status "error" opens the login route with the logout and error flags
                    // and fails the request with that answer's message.
                    return LoginManager.wakeUpByToken(context)
                            .retryWhen(new RetryWhenProcess())
                            .flatMap((Function<HttpResult<LoginInfo>,
                                    Flowable<HttpResult<T>>>) httpResult -> {
                                if ("error".equals(httpResult.responseMessage.status)) {
                                    Log.e("RxRetrofitManager",
                                            "RxRetrofitManager 登录信息失效，请重新登录");
                                    // FLAG_ACTIVITY_NEW_TASK is needed because this navigation may
                                    // start an activity from a context that is not an Activity.
                                    ARouter.getInstance()
                                            .build("/yhw/LoginActivity")
                                            .withBoolean("login_logout", true)
                                            .withBoolean("login_error", true)
                                            .withString("login_error_content", "登录信息失效，请重新登录!")
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .navigation();
                                    return Flowable.error(new ResponseMessageException(httpResult.responseMessage));
                                } else {
                                    //缓存登录信息
                                    try {
                                        // A missing data or userSimpleInfo throws here. The exception
                                        // is printed and the original request is still repeated.
                                        Log.e("RxRetrofitManager", "RxRetrofitManager "
                                                + httpResult.data.userSimpleInfo.toString());
                                        AppConfig.setUserInfo(httpResult.data.userSimpleInfo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Returns the stored field, not the built chain. The repeated
                                    // request runs without the loading, retry or processResult
                                    // steps, and its results go downstream unchanged.
                                    return flowable;
                                }
                            });
                } else {
                    return Flowable.error(new ResponseMessageException(result.responseMessage));
                }
            } else {
                return Flowable.error(new ResponseMessageException(result.responseMessage));
            }
        } else {
            return Flowable.just(result);
        }
    }
}
