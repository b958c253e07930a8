/*
 * Decides, for each upstream error handed over by retryWhen, whether to resubscribe after a delay
 * or end with that error. Only SocketTimeoutException and SocketException are retried, up to
 * mCount times with mDelay milliseconds between tries. counter is never reset, so one instance's
 * budget covers every failure it ever sees.
 */
package com.dorrivel.lib.data.flowable;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * FlowableRetryWhen-错误重试次数
 */
public class RetryWhenProcess implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    /**
     * isRetry = false 不进行重试
     */
    private boolean isRetry = true;

    private int mCount = 2;
    private long mDelay = 500;
    private int counter = 0;

    public RetryWhenProcess() {
    }

    public RetryWhenProcess(int count) {
        this.mCount = count;
    }

    public RetryWhenProcess(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public RetryWhenProcess(int count, long delay) {
        this(count);
        this.mCount = count;
        this.mDelay = delay;
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> flowable) throws Exception {
        return flowable.flatMap(new Function<Throwable, Flowable<?>>() {
            @Override
            public Flowable<?> apply(Throwable throwable) throws Exception {
                Log.e("RetryWhenProcess", "counter ：" + counter);
                // Example with defaults: the first and second socket errors each wait 500 ms and
                // then resubscribe; the third is passed on as the final error. With isRetry false
                // every error passes on at once.
                if (isRetry && (counter < mCount) && (throwable instanceof SocketTimeoutException || throwable instanceof SocketException)) {
                    counter++;
                    Log.e("RetryWhenProcess", "counter ：true");
                    return Flowable.timer(mDelay, TimeUnit.MILLISECONDS)
;
                }
                return Flowable.error(throwable);
            }
        });
    }
}
