/*
 * Fluent contract for configuring a plain Flowable request, its lifecycle owner and whether a
 * loading dialog shows, then subscribing with a ResultCallback. subscribe returns the Disposable,
 * while execute discards it.
 */
package com.dorrivel.lib.helper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 提供RxJava的链式调用
 */
interface FlowableRequestBuilder<T> {

    FlowableRequestBuilder<T> setFlowableSilent(Flowable<T> flowable);

    FlowableRequestBuilder<T> bindLifecycle(android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    /**
     * The lifecycle variants set the flowable and the owner in one call.
     */
    FlowableRequestBuilder<T> setFlowableSilentWithLifecycle(Flowable<T> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    FlowableRequestBuilder<T> setFlowableLoadingWithLifecycle(Flowable<T> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner);

    /**
     * 返回已设置的Flowable
     */
    Flowable<T> getFlowable();

    /**
     * 开始请求
     */
    void execute(ResultCallback<T> callback);

    /**
     * 手动执行
     */
    Disposable subscribe(ResultCallback<T> callback);
}
