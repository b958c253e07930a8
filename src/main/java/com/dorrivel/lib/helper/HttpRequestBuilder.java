/*
 * Fluent contract for HttpResult-wrapped requests: callers set the flowable, the loading and retry
 * flags and an optional lifecycle owner, then subscribe with a ResultCallback that receives the
 * unwrapped data.
 */
package com.dorrivel.lib.helper;

import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 提供RxJava的链式调用
 */
interface HttpRequestBuilder<T> {

    HttpRequestBuilder<T> setFlowableSilent(Flowable<HttpResult<T>> flowable);

    /**
     * The silent and loading setters differ only in the loading flag the implementation records.
     */
    HttpRequestBuilder<T> setFlowableLoading(Flowable<HttpResult<T>> flowable);

    HttpRequestBuilder<T> setShowLoading(boolean showLoading);

    /**
     * Turns on retry of socket failures in the implementation, where it is off by default.
     */
    HttpRequestBuilder<T> setRetry(boolean isRetry);

    HttpRequestBuilder<T> bindLifecycle(android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    HttpRequestBuilder<T> setFlowableSilentWithLifecycle(Flowable<HttpResult<T>> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    HttpRequestBuilder<T> setFlowableLoadingWithLifecycle(Flowable<HttpResult<T>> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    /**
     * 返回已设置的Flowable
     */
    Flowable<HttpResult<T>> getFlowable();

    /**
     * 开始请求
     */
    void execute(ResultCallback<T> callback);

    /**
     * 手动执行
     */
    Disposable subscribe(ResultCallback<T> callback);
}
