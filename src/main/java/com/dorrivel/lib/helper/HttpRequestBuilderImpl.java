/*
 * Runs an HttpResult-wrapped request and unwraps it for a ResultCallback. subscribe assembles one
 * chain: subscription on IO, loading-dialog hooks, optional socket retry, then a flatMap. The
 * flatMap passes on results whose messageType isn't "error" and fails the rest. For errorType "5"
 * or "500" with a logged-in user, it first refreshes the login by token and requests again.
 * Results move to the main thread and reach a BaseSubscriber, which hands the response message and
 * payload to the callback.
 */
package com.dorrivel.lib.helper;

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
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * 实现类
 */
public class HttpRequestBuilderImpl<T> implements HttpRequestBuilder<T> {

    private Context context;
    private Flowable<HttpResult<T>> flowable;
    private LoadingDialog loadingDialog;
    /**
     * The hooks read it when they run, so a change on this builder also affects a retried attempt.
     */
    private boolean showLoading = true;
    /**
     * False by default, which makes RetryWhenProcess pass every error on; true allows two
     * socket-error retries 500 ms apart.
     */
    private boolean retry = false;

    private android.arch.lifecycle.LifecycleOwner lifecycleOwner;

    /**
     * Private; instances come from create, which returns a raw type.
     */
    private HttpRequestBuilderImpl(Context context) {
        this.context = context;
    }

    public static HttpRequestBuilderImpl create(Context context) {
        return new HttpRequestBuilderImpl<>(context);
    }

    @Override
    public HttpRequestBuilderImpl<T> setFlowableSilent(Flowable<HttpResult<T>> flowable) {
        this.flowable = flowable;
        showLoading = false;
        return this;
    }

    @Override
    public Flowable<HttpResult<T>> getFlowable() {
        return flowable;
    }

    @Override
    public HttpRequestBuilderImpl<T> setFlowableLoading(Flowable<HttpResult<T>> flowable) {
        this.flowable = flowable;
        showLoading = true;
        return this;
    }

    @Override
    public HttpRequestBuilderImpl<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    @Override
    public HttpRequestBuilderImpl<T> setRetry(boolean isRetry) {
        this.retry = isRetry;
        return this;
    }

    @Override
    public HttpRequestBuilderImpl<T> bindLifecycle(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public HttpRequestBuilderImpl<T> setFlowableSilentWithLifecycle(Flowable<HttpResult<T>> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        showLoading = false;
        return this;
    }

    @Override
    public HttpRequestBuilderImpl<T> setFlowableLoadingWithLifecycle(Flowable<HttpResult<T>> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        showLoading = true;
        return this;
    }

    @Override
    public void execute(ResultCallback<T> callback) {
        subscribe(callback);
    }

    @Override
    public Disposable subscribe(ResultCallback<T> callback) {
        // Built without a view; its final onError still clears the session for an errorType "5"
        // RequestResultException before error() forwards to the callback.
        BaseSubscriber<HttpResult<T>> mSubscriber = new BaseSubscriber<HttpResult<T>>(context) {
            @Override
            public void error(@NotNull RequestResultException exception) {
                callback.onError(exception);
            }

            @Override
            public void success(HttpResult<T> data) {
                handleResult(data);
            }

            /**
             * 处理结果
             */
            public void handleResult(HttpResult<T> result) {
                // The message is set before onSuccess so getErrorMessage and getErrorType report
                // this result during the callback.
                callback.setResponseMessage(result.getResponseMessage());
                callback.onSuccess(result.getData());
            }

            @Override
            public void onComplete() {
                // super.onComplete() disposes the subscriber first, then the callback is told.
                super.onComplete();
                callback.onComplete();
            }
        };
        // The hooks sit after subscribeOn and before observeOn, so doOnSubscribe runs on the
        // subscribing thread while the error and complete hooks run on the IO thread. retryWhen
        // sits below the hooks, so each socket retry passes through doOnError and doFinally,
        // dismissing the dialog, and resubscribes through doOnSubscribe, showing a new one.
        Flowable<HttpResult<T>> request = flowable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        try {
                            if (showLoading && context != null) {
                                loadingDialog = new LoadingDialog(context, true);
                                loadingDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .retryWhen(new RetryWhenProcess(retry))
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The raw Function casts each item to HttpResult<T>; errors raised in this
                        // flatMap are not retried, because retryWhen sits above it.
                        return retryWithLogin((HttpResult<T>) o);
                    }

                    /**
                     * 处理error，是否需要重新登陆
                     */
                    public Publisher<HttpResult<T>> retryWithLogin(HttpResult<T> result) throws Exception {

                        // A null responseMessage makes this line throw a NullPointerException,
                        // which reaches the subscriber as an error. Examples: messageType "error"
                        // with errorType "3" fails with ResponseMessageException; "500" with a
                        // logged-in user logs, logs in again and repeats the request; any other
                        // messageType is emitted unchanged.
                        if ("error".equals(result.responseMessage.messageType)) {
                            //需要登陆
                            if ("5".equals(result.responseMessage.errorType) || "500".equals(result.responseMessage.errorType)) {
                                // Only errorType "500" is logged; both codes take the same path.
                                if ("500".equals(result.responseMessage.errorType)) {
                                    Log.e("RxRetrofitManager", "RxRetrofitManager token过期");
                                }
                                //判断是否是已经登陆过了，未曾登陆过就不需要后续需要重登陆的操作了
                                if (DisplayUtils.isLoggedIn(SimpleApplication.getInstance())) {
                                    // The token login retries socket failures with its own default
                                    // RetryWhenProcess, whatever the retry flag says.
                                    return LoginManager
                                            .wakeUpByToken(context)
                                            .retryWhen(new RetryWhenProcess())
                                            .flatMap(new Function() {
                                                @Override
                                                public Object apply(Object o) throws Exception {
                                                    return handleLoginResult((HttpResult<LoginInfo>) o);
                                                }

                                                /**
                                                 * 重新请求
                                                 */
                                                public Flowable<HttpResult<T>> handleLoginResult(HttpResult<LoginInfo> result) throws Exception {
                                                    // A failed refresh opens the login route as a new
                                                    // task, so no Activity context is needed, and ends
                                                    // this request with the login response's message.
                                                    if ("error".equals(result.responseMessage.messageType)) {   //自动登录失败，需要跳转回登录界面
                                                        Log.e("RxRetrofitManager", "RxRetrofitManager 登录信息失效，请重新登录");
                                                        ARouter.getInstance().build("/yhw/LoginActivity").withBoolean("login_logout", true).withBoolean("login_error", true)
                                                                .withString("login_error_content", "登录信息失效，请重新登录!")
                                                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                .navigation();
                                                        return Flowable.error(new ResponseMessageException(result.responseMessage));
                                                    } else {

                                                        // A failure while storing the new user info, such as
                                                        // a null data field, is printed, and the request is
                                                        // still repeated.
                                                        try {
                                                            Log.e("RxRetrofitManager", "RxRetrofitManager " + result.data.userSimpleInfo.toString());
                                                            AppConfig.setUserInfo(result.data.userSimpleInfo);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                        // Returns the stored flowable itself, not the
                                                        // assembled chain, so the repeated request's results
                                                        // skip the dialog hooks, the retry and this
                                                        // messageType check and go straight on. It is
                                                        // subscribed on whatever thread delivered the login
                                                        // result.
                                                        return flowable;
                                                    }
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

                })
                .observeOn(AndroidSchedulers.mainThread());

        // With an owner, RxLifecycleUtils decides when the chain is disposed.
        if (lifecycleOwner != null) {
            return request
                    .as(RxLifecycleUtils.<HttpResult<T>>bindLifecycle(lifecycleOwner))
                    .subscribeWith(mSubscriber);

        } else {
            return request.subscribeWith(mSubscriber);
        }
    }

    /**
     * Checks isShowing before dismissing and clears the reference, so later calls from the other
     * terminal hooks find no dialog and skip dismiss; exceptions are printed.
     */
    private void dismissLoading() {
        try {
            if (showLoading || loadingDialog != null) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
