/*
 * Builds and runs a Flowable<T> request without the HttpResult envelope. subscribe wraps the
 * ResultCallback in a BaseSubscriber, composes SimpleResultTransformer for IO work, socket retry
 * and main-thread delivery, and adds hooks that show and dismiss a LoadingDialog. The flowable
 * must be set before subscribe, or compose fails with a NullPointerException. loadingDialog and
 * showLoading belong to the builder, so two subscriptions from one builder share the same dialog
 * field.
 */
package com.dorrivel.lib.helper;

import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.SimpleResultTransformer;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.RxLifecycleUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Subscription;

/**
 * 实现类
 */
public class FlowableRequestBuilderImpl<T> implements FlowableRequestBuilder<T> {

    private Context context;
    private Flowable<T> flowable;
    private LoadingDialog loadingDialog;
    /**
     * Defaults to true; setFlowableSilent keeps its current value, and only the two lifecycle
     * setters change it.
     */
    private boolean showLoading = true;

    /**
     * When set, subscribe binds disposal to this owner through RxLifecycleUtils.
     */
    private android.arch.lifecycle.LifecycleOwner lifecycleOwner;

    public FlowableRequestBuilderImpl(Context context) {
        this.context = context;
    }

    public static FlowableRequestBuilderImpl create(Context context) {
        return new FlowableRequestBuilderImpl<>(context);
    }

    @Override
    public FlowableRequestBuilderImpl<T> setFlowableSilent(Flowable<T> flowable) {
        this.flowable = flowable;
        return this;
    }

    @Override
    public Flowable<T> getFlowable() {
        return flowable;
    }

    @Override
    public FlowableRequestBuilderImpl<T> bindLifecycle(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public FlowableRequestBuilderImpl<T> setFlowableSilentWithLifecycle(Flowable<T> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        showLoading = false;
        return this;
    }

    @Override
    public FlowableRequestBuilderImpl<T> setFlowableLoadingWithLifecycle(Flowable<T> flowable, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // The subscriber is built without a view, so BaseSubscriber's view handling has nothing to
        // show or hide.
        BaseSubscriber<T> mSubscriber = new BaseSubscriber<T>(context) {

            @Override
            public void error(@NotNull RequestResultException exception) {
                callback.onError(exception);
            }

            @Override
            public void success(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {
                // super.onComplete() disposes the subscriber before the callback is told.
                super.onComplete();
                callback.onComplete();
            }
        };

        Flowable<T> request = flowable
                .compose(new SimpleResultTransformer<T>())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        try {
                            // If the dialog fails to show, its exception is only printed and the
                            // request still proceeds.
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
                });

        // Without an owner, the subscriber itself is the returned Disposable.
        if (lifecycleOwner == null) {
            return request.subscribeWith(mSubscriber);
        } else {
            return request.as(RxLifecycleUtils.<T>bindLifecycle(lifecycleOwner)).subscribeWith(mSubscriber);

        }
    }

    /**
     * Exceptions raised while dismissing are printed and not rethrown; the field is cleared only
     * after dismiss returns.
     */
    private void dismissLoading() {
        try {
            if (showLoading || loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
