/*
 * Builder contract for running a request that yields Flowable<HttpResult<T>>. The setters record
 * the flowable, the lifecycle owner and the loading and retry switches, and each returns the
 * builder for chaining. subscribe or subscribeWithDisposable then starts the request and reports
 * to a RequestResultsListener. The interface is package-private, so only types in this package can
 * implement it.
 */
package com.dorrivel.lib.helper;

import android.arch.lifecycle.LifecycleOwner;

import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * @描述 简化Rxjava的使用步骤
 */

interface RetrofitFactoryInterface<T> {
    /**
     * 设置Flowable，不显示loading
     *
     * @return this
     */
    RetrofitFactoryInterface<T> setFlowableNoLoading(Flowable<HttpResult<T>> flowable);

    /**
     * 设置Flowable，显示loading
     *
     * @param flowable RxRetrofitManager.create(this).setFlowableWithLoading(flowable);
     * @return this
     */
    RetrofitFactoryInterface<T> setFlowableWithLoading(Flowable<HttpResult<T>> flowable);

    /**
     * 设置LifecycleOwner
     */
    RetrofitFactoryInterface<T> setLifecycleOwner(LifecycleOwner lifecycleOwner);

    /**
     * 设置是否loading
     */
    RetrofitFactoryInterface<T> setLoadingEnabled(boolean loading);

    /**
     * 订阅
     */
    void subscribe(RequestResultsListener<T> listener);

    /**
     * flowable
     */
    Flowable<HttpResult<T>> getFlowable();

    /**
     * 订阅
     */
    Disposable subscribeWithDisposable(RequestResultsListener<T> requestResultListener);

    /**
     * Sets the flowable and the owner in one call. Whether loading is shown follows the method
     * name.
     */
    RetrofitFactoryInterface<T> setFlowableNoLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner);

    RetrofitFactoryInterface<T> setFlowableWithLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner);

    RetrofitFactoryInterface<T> setRetryEnabled(boolean enable);
}
