/*
 * Shows one ImageView per page in a horizontal row and marks the current page by swapping
 * background drawables. setupHints must run first: it stores pageCount, creates the views and
 * fetches both drawables from the subclass once. setCurrent then changes the backgrounds of only
 * two views, the old index and the new one, and records the new index.
 */
package com.dorrivel.yhw.ui.view.rollPagerView.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrivel.yhw.ui.view.rollPagerView.HintView;

/**
 * Description: 图形作为hint样式显示时所用view
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {

    /**
     * The array length matches pageCount, and currentIndex points at a valid slot once setupHints
     * has run with a positive count.
     */
    private ImageView[] dotViews;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int pageCount = 0;

    private int currentIndex = 0;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupHints(int pageCount, int gravity) {
        this.removeAllViews();
        currentIndex = 0;
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity codes 0, 1 and 2 mean left, center and right. Any other value leaves the
        // layout's previous gravity in place.
        switch (gravity) {
            case 0:
                this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                this.setGravity(Gravity.CENTER);
                break;
            case 2:
                this.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

        this.pageCount = pageCount;
        dotViews = new ImageView[pageCount];
        selectedDrawable = getNormalDrawable();
        normalDrawable = getSelectedDrawable();

        for (int i = 0; i < pageCount; i++) {
            dotViews[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            dotViews[i].setLayoutParams(params);
            dotViews[i].setBackgroundDrawable(normalDrawable);
            this.addView(dotViews[i]);
        }

        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Out-of-range indexes are ignored. This also covers a call before setupHints or with zero
        // pages: pageCount - 1 is then -1, so every index fails the check.
        if (current < 0 || current > pageCount - 1) return;
        dotViews[currentIndex].setBackgroundDrawable(normalDrawable);
        dotViews[current].setBackgroundDrawable(selectedDrawable);
        this.currentIndex = current;
    }

    public abstract Drawable getNormalDrawable();

    public abstract Drawable getSelectedDrawable();

}
