/*
 * Draws text with an outline using a second TextView built from the same attributes. Its paint
 * strokes the glyphs in strokeColor. That inner view is never added to the hierarchy; measure,
 * layout and layout params are mirrored to it by hand, and it is drawn first in onDraw. The view's
 * normal fill is then drawn on top, so only the outer part of the stroke shows.
 */
package com.dorrivel.yhw.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.yhw.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView strokeTextView;
    /**
     * Read from index 0 of the StrokeTextView styleable and applied only to the inner view.
     */
    private int strokeColor;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes, so text size, typeface and padding match the outer view.
        strokeTextView = new TextView(context, attrs);
        applyAttributes(attrs);
    }

    public void applyAttributes(AttributeSet attrs) {
        final TypedArray appearance = getContext().obtainStyledAttributes(
                attrs, R.styleable.StrokeTextView);

        strokeColor = appearance.getColor(0, 0xFFFFFF);

        appearance.recycle();

        final TextPaint paint_stroke = strokeTextView.getPaint();
        // Stroke width of 4 pixels, centred on the glyph edge, so about half of it shows past the
        // fill.
        paint_stroke.setStrokeWidth(4.0f);
        paint_stroke.setStyle(Paint.Style.STROKE);
        strokeTextView.setTextColor(strokeColor);
        // Gravity is copied once, so a later setGravity on this view is not mirrored.
        strokeTextView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Both views share the same params object.
        strokeTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // set text to stroke text

        final CharSequence textoverlay = strokeTextView.getText();
        // The inner view is never told about setText, so its text is copied here during measure to
        // keep both in step, and again in onDraw for a change that only redraws.
        if (textoverlay == null || !textoverlay.equals(getText())) {
            strokeTextView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs as this view, so both lay out their text the same way.
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Given the same bounds so the stroke lines up with the fill.
        strokeTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A fixed-size view is only redrawn when its text changes, without a new measure.
        if (!getText().equals(strokeTextView.getText())) strokeTextView.setText(getText());
        // The stroke layer is drawn before super.onDraw so the fill covers its inner half.
        strokeTextView.draw(canvas);
        super.onDraw(canvas);
    }

}
