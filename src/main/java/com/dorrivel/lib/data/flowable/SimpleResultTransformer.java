/*
 * Builds the same chain as the response transformer: IO subscription, socket-error retry through a
 * new RetryWhenProcess on each apply, and main-thread delivery.
 */
package com.dorrivel.lib.data.flowable;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Description: 结果处理
 */
public class SimpleResultTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // Retries resubscribe above observeOn, so every attempt runs on the IO scheduler again.
        return upstream
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenProcess())
                .observeOn(AndroidSchedulers.mainThread())
;
    }
}
