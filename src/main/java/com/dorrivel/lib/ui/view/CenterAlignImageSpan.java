/*
 * Draws an image span centred vertically on the text line instead of resting on the baseline.
 */
package com.dorrivel.lib.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 图片span居中
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt pfmi = paint.getFontMetricsInt();
        // The text centre is y+(ascent+descent)/2, minus half of bounds.bottom. For example,
        // y=100, ascent=-30, descent=10 and bounds bottom 40 give 90-20=70, so the image spans 70
        // to 110 around 90.
        int h = (pfmi.descent + y + y + pfmi.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, h);
        b.draw(canvas);
        canvas.restore();
    }
}
