/*
 * Draws a translucent dark mask over the whole view, leaving a clear square in the centre with a
 * 1-pixel white border. The square's side is half the view height.
 */
package com.dorrivel.yhw.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SquareClipView extends View {

    public SquareClipView(Context context) {
        super(context);
    }

    public SquareClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Example: width 1080 and height 1600 give l=140, t=400, r=940 and b=1200, an 800 by 800
        // square centred in the view.
        int l = (width - height / 2) / 2;
        int t = height / 4;
        int r = (width + height / 2) / 2;
        int b = height * 3 / 4;

        Paint paint = new Paint();
        // Black with alpha 0xaa, so content behind stays partly visible.
        paint.setColor(0xaa000000);
        // Four bands (top, left, right and bottom) cover everything except the square, with no
        // overlap.
        canvas.drawRect(0, 0, width, t, paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, width, b, paint);
        canvas.drawRect(0, b, width, height, paint);

        paint.setColor(0xffffffff);
        // Each border line lies just outside the square, over the mask, so the hole keeps its full
        // size.
        canvas.drawRect(l - 1, t - 1, r + 1, t, paint);
        canvas.drawRect(l - 1, t, l, b, paint);
        canvas.drawRect(r, t, r + 1, b, paint);
        canvas.drawRect(l - 1, b, r + 1, b + 1, paint);
    }

}
