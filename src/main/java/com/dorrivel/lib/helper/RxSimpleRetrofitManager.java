/*
 * Runs a request whose flowable emits T directly. It follows the same builder steps as
 * RxRetrofitManager but has no retry, token handling or HttpResult unwrapping.
 * subscribeWithDisposable wraps the listener in a BaseSubscriber that forwards success, error and
 * completion, composes the stored flowable with SimpleResultTransformer, adds the LoadingDialog
 * hooks and subscribes. When a lifecycle owner is set, it subscribes through AutoDispose. No
 * scheduler is applied in this class.
 */
package com.dorrivel.lib.helper;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.SimpleResultTransformer;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.uber.autodispose.FlowableSubscribeProxy;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Subscription;

/**
 * 执行直接返回数据(非HttpResult)的请求，可选loading
 */

public class RxSimpleRetrofitManager<T> implements RetrofitSimpleFactoryInterface<T> {

    private Context context;
    private Flowable<T> flowable;
    private LifecycleOwner lifecycleOwner;
    private boolean loadingEnabled = true;
    private LoadingDialog loadingDialog;

    /**
     * Public, unlike RxRetrofitManager's constructor, so callers may build it without create. The
     * <T> here is the constructor's own type parameter.
     */
    public <T> RxSimpleRetrofitManager(Context context) {
        this.context = context;
    }

    public static RxSimpleRetrofitManager create(Context context) {
        return new RxSimpleRetrofitManager<>(context);
    }

    /**
     * Leaves loadingEnabled unchanged, which is true unless a NoLoading setter ran earlier.
     */
    @Override
    public RxSimpleRetrofitManager<T> setFlowable(Flowable<T> flowable) {
        this.flowable = flowable;
        return this;
    }

    @Override
    public Flowable<T> getFlowable() {
        return flowable;
    }

    @Override
    public RxSimpleRetrofitManager<T> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public RxSimpleRetrofitManager<T> setFlowableNoLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner) {
        if (flowable == null) {
            throw new NullPointerException("Flowable == null");
        }
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        loadingEnabled = false;
        return this;
    }

    @Override
    public RxSimpleRetrofitManager<T> setFlowableWithLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner) {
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

    @Override
    public Disposable subscribeWithDisposable(RequestResultsListener<T> requestResultListener) {
        BaseSubscriber<T> baseSubscriber = new BaseSubscriber<T>(context) {
            @Override
            public void error(@NotNull RequestResultException exception) {
                requestResultListener.onError(exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                requestResultListener.onFinish();
            }

            @Override
            public void success(T result) {
                // No ResponseMessage is passed to the listener here, so an RxRequestResults
                // listener reports "" for code and message unless it was set elsewhere.
                requestResultListener.onSuccess(result);
            }
        };
        // The raw Flowable type drops T, which is why the lambdas cast and subscribeWith is
        // unchecked. A flowable must be set before this point, or compose fails with
        // NullPointerException.
        Flowable flow = flowable
                .compose(new SimpleResultTransformer())
                .doOnSubscribe(s -> showLoadingOnSubscribe((Subscription) s))
                .doOnError(throwable -> dismissLoadingOnError((Throwable) throwable))
                .doOnComplete(() -> dismissLoading())
                .doOnCancel(() -> dismissLoading())
                .doFinally(() -> dismissLoading());
        if (lifecycleOwner == null) {
            //noinspection unchecked
            return (Disposable) flow.subscribeWith(baseSubscriber);
        } else {
            //noinspection unchecked
            return (Disposable) ((FlowableSubscribeProxy) flow.as(RxLifecycleUtils.bindLifecycle(lifecycleOwner)))
                    .subscribeWith(baseSubscriber);

        }
    }

    /**
     * Unlike RxRetrofitManager, this dismisses without checking isShowing. Clearing the field
     * after dismiss makes the doFinally call that follows doOnComplete skip the dialog.
     */
    private void dismissLoading() {
        try {
            if (loadingEnabled || loadingDialog != null) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each subscription to the composed chain. With loading off or a null context, nothing
     * is shown.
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
}
