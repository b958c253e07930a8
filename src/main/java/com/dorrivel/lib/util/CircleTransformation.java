/*
 * Glide applies the crop through transform, which hands off to TransformationUtils.circleCrop with
 * the pool so bitmaps can be reused. equals, hashCode and updateDiskCacheKey together form the
 * cache identity: every instance is equal and hashes the same, and the disk key is the bytes of
 * the class name. So results cached by one instance are found by any other.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops images (avatars) to a circle.
 */
public class CircleTransformation extends BitmapTransformation {

    /**
     * CHARSET comes from Glide's Key interface.
     */
    private static final byte[] ID_BYTES = "com.dorrivel.lib.util.CircleTransformation".getBytes(CHARSET);

    public CircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return CircleTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
