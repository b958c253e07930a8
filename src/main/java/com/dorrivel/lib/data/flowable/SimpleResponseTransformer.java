/*
 * Subscribes upstream on the IO scheduler, retries socket failures with a fresh RetryWhenProcess
 * (two tries, 500 ms apart), and delivers results on the Android main thread.
 */
package com.dorrivel.lib.data.flowable;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class SimpleResponseTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenProcess())
                .observeOn(AndroidSchedulers.mainThread())
;
    }
}
