/*
 * Raises two default sizes from the calculator by ten percent and sets a fixed value of 1024 *
 * 1024 * 100, which is 104,857,600 bytes, while the builder is configured. registerComponents adds
 * nothing.
 */
package com.dorrivel.yhw.util;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;

public class CacheGlideModule implements com.bumptech.glide.b.c {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.f glide, Registry registry) {
    }

    @Override
    public void applyOptions(Context context, com.bumptech.glide.g builder) {
        com.bumptech.glide.load.engine.a.l calculator = new com.bumptech.glide.load.engine.a.l.a(context).a();

        int defaultMemoryCacheSize = calculator.a();
        int defaultBitmapPoolSize = calculator.b();

        // The int cast truncates: a default of 25,000,001 becomes 27,500,001.1 and then
        // 27,500,001.
        int customMemoryCacheSize = (int) (1.1 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.1 * defaultBitmapPoolSize);

        builder.a(DecodeFormat.d)
                .a(new com.bumptech.glide.load.engine.a.i(customMemoryCacheSize))
                .a(new com.bumptech.glide.load.engine.bitmap_recycle.k(customBitmapPoolSize))
                .a(new com.bumptech.glide.load.engine.a.f(context, 1024 * 1024 * 100));// 100M磁盘缓存
    }
}
