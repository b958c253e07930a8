/*
 * Glide bitmap transformation that redraws an image at its own size with rounded corners; the
 * radius is given in dp and converted to pixels once, at construction.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses the system display density: for example, density 3.0 with the default 4 dp gives a
        // 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source bitmap's size.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when one is available and
        // otherwise allocates one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP shading paints source pixels at their own positions. Filling a rounded rect over
        // the full bounds therefore copies the image and leaves only the corner areas unpainted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getCacheKey() {
        // Combines the class name with the rounded pixel radius; a radius of 12.0 appends 12, so
        // transforms with different radii get different keys.
        return this.getClass().getName() + Math.round(radius);
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
