/*
 * Package-private builder contract like RetrofitFactoryInterface, but for a flowable that emits T
 * directly instead of HttpResult<T>, and with no retry or separate loading switch.
 */
package com.dorrivel.lib.helper;

import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * @描述 简化Rxjava的使用步骤
 */

interface RetrofitSimpleFactoryInterface<T> {
    /**
     * 设置Flowable
     * @return this
     */
    RetrofitSimpleFactoryInterface<T> setFlowable(Flowable<T> flowable);

    /**
     * flow
     * @return Flowable
     */
    Flowable<T> getFlowable();

    /**
     * 设置LifecycleOwner
     */
    RetrofitSimpleFactoryInterface<T> setLifecycleOwner(LifecycleOwner lifecycleOwner);

    /**
     * 订阅
     */
    void subscribe(RequestResultsListener<T> listener);

    /**
     * 订阅
     */
    Disposable subscribeWithDisposable(RequestResultsListener<T> requestResultListener);

    /**
     * The combined setters fix the loading choice by name. setFlowable alone takes no loading
     * parameter.
     */
    RetrofitSimpleFactoryInterface<T> setFlowableNoLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner);

    RetrofitSimpleFactoryInterface<T> setFlowableWithLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner);
}
