/*
 * A Glide bitmap transformation that redraws an image with rounded corners. The radius is given in
 * dp and converted to pixels once, in the constructor. transform ignores the requested output size
 * and returns a bitmap the size of the source, filled through a shader of the source inside a
 * rounded rectangle.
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

public class RoundedCornersTransformation extends BitmapTransformation {

    // 角弧度
    private float radius = 0.0f;

    public RoundedCornersTransformation(Context mContext,
                                        int radius) {
        super(mContext);
        // Uses the system display density, so 4 dp at density 2.0 gives an 8 px radius.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    public RoundedCornersTransformation(Context mContext){
        this(mContext , 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool,toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        Bitmap bitmap = pool.a(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // If no bitmap comes back from the pool, a new ARGB_8888 bitmap of the source's size is
        // allocated.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform,  Shader.TileMode.CLAMP,BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        // The rectangle matches the source size exactly, so the CLAMP edges are never sampled
        // beyond the image.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
    }

    public String getCacheKey(){
        // Appends the pixel radius rounded to an integer, for example an 8.0 px radius gives the
        // class name followed by 8, so instances with different radii get different keys.
        return this.getClass().getName() + Math.round(radius);
    }
}
