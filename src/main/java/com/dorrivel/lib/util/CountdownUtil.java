/*
 * Builds countdown streams on RxJava: each ticks from zero with interval, maps tick n to total
 * minus n, and take stops the stream right after 0 is emitted. Results are delivered on the
 * Android main thread, and a negative total is clamped to 0, giving a single 0.
 */
package com.dorrivel.lib.util;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Rxjava倒计时
 *
 */
public class CountdownUtil {
    /**
     * 发送计数从{@param total}到{@code 0}的编号，每秒一个。
     *
     * @param total 倒计时
     */
    public static io.reactivex.Flowable<Integer> countdown(int total) {
        if (total < 0) total = 0;
        final int t = total;
        // The zero initial delay emits the first value at once, so countdown(3) emits 3, 2, 1, 0
        // one second apart and then completes.
        return io.reactivex.Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new io.reactivex.functions.Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return t - aLong.intValue();
                    }
                })
                .take(t + 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
;
    }

    /**
     * 发送计数从{@param total}到{@code 0}的编号，每毫秒一个。
     *
     * @param total 倒计时，最小单位：毫秒
     */
    public static io.reactivex.Flowable<Long> countdownMillis(long total) {
        if (total < 0) total = 0;
        final long t = total;
        // Ticks every millisecond can outrun the main thread, so onBackpressureLatest keeps only
        // the newest pending value and some intermediate counts may be skipped.
        return io.reactivex.Flowable.interval(0L, 1L, TimeUnit.MILLISECONDS)
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return t - aLong.intValue();
                    }
                })
                .take(t + 1)
                .onBackpressureLatest()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
;
    }

    /**
     * 每秒发送一次剩余时间（单位：毫秒），最后一个值为{@code 0}。
     *
     * @param total 倒计时，单位：毫秒
     */
    public static io.reactivex.Flowable<Long> countdownSeconds(long total) {
        if (total < 0) total = 0;
        // The total is truncated to whole seconds and each value is scaled back to milliseconds:
        // 2500 gives t = 2 and emits 2000, 1000, 0.
        final long t = total / 1000;
        return io.reactivex.Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return (t - aLong.intValue()) * 1000;
                    }
                })
                .take(t + 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
;
    }
}
