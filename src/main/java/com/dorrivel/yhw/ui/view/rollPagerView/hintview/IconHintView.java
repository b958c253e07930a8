/*
 * Gives ShapeHintView dot images loaded from two drawable resources, one for the other pages and
 * one for the current page. Each resource is drawn into a bitmap at its intrinsic size and then
 * scaled to a square iconSize pixels wide. When iconSize is zero or negative, the drawable is
 * returned as loaded.
 */
package com.dorrivel.yhw.ui.view.rollPagerView.hintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.dorrivel.lib.util.DensityUtil;

/**
 * Description: 以两张图片作为hint样式
 */
public class IconHintView extends ShapeHintView {

    private int normalIconRes;
    private int selectedIconRes;
    /**
     * Target edge length in pixels. The three-argument constructor converts 32dp to pixels for it;
     * a value of 0 or less turns scaling off.
     */
    private int iconSize;

    public IconHintView(Context context, @DrawableRes int normalIconRes, @DrawableRes int selectedIconRes) {
        this(context, normalIconRes, selectedIconRes, DensityUtil.dp2px(context, 32.0F));
    }

    public IconHintView(
            Context context,
            @DrawableRes int normalIconRes,
            @DrawableRes int selectedIconRes,
            int iconSize) {
        super(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        this.iconSize = iconSize;
    }

    @Override
    public Drawable getNormalDrawable() {
        Drawable normalDrawable = getContext().getResources().getDrawable(normalIconRes);
        return iconSize > 0 ? scaleDrawable(normalDrawable, iconSize, iconSize) : normalDrawable;
    }

    @Override
    public Drawable getSelectedDrawable() {
        Drawable normalDrawable = getContext().getResources().getDrawable(selectedIconRes);
        return iconSize > 0 ? scaleDrawable(normalDrawable, iconSize, iconSize) : normalDrawable;
    }



    /**
     * Scales x and y separately, so a non-square image is stretched into the square. For example,
     * a 64x48 image with a target of 32 gets sx 0.5 and sy about 0.667 and comes out 32x32. The
     * intrinsic size must be positive, since Bitmap.createBitmap rejects a zero or negative width
     * or height.
     */
    private Drawable scaleDrawable(Drawable drawable, int newWidth, int newHeight) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap oldBmp = toBitmap(drawable);
        Matrix matrix = new Matrix();
        float sx = ((float) newWidth / w);
        float sy = ((float) newHeight / h);
        matrix.postScale(sx, sy);
        Bitmap newBmps = Bitmap.createBitmap(oldBmp, 0, 0, w, h, matrix, true);
        return new BitmapDrawable(null, newBmps);
    }

    private Bitmap toBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // RGB_565 is chosen only when the drawable reports itself fully opaque, because that
        // format keeps no alpha. Anything else gets ARGB_8888 so that transparent pixels survive.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 把drawable绘制到bitmap上
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
