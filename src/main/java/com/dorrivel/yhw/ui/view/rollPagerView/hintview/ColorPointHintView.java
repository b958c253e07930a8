/*
 * Supplies the two dot drawables that ShapeHintView requests when it builds its hints. Each is a
 * filled 6dp square with 4dp rounded corners, so only the color tells the current page apart from
 * the others.
 */
package com.dorrivel.yhw.ui.view.rollPagerView.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dorrivel.lib.util.DensityUtil;

/**
 * Description: 普通的颜色点作为hint样式
 */
public class ColorPointHintView extends ShapeHintView {

    /**
     * Color ints are passed straight to GradientDrawable.setColor. They are set only in the
     * constructor, and a new drawable is built from them on every get call.
     */
    private int normalColor;
    private int selectedColor;

    public ColorPointHintView(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public Drawable getNormalDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(normalColor);
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 4.0F));
        gradientDrawable.setSize(DensityUtil.dp2px(getContext(), 6.0F), DensityUtil.dp2px(getContext(), 6.0F));
        return gradientDrawable;
    }

    @Override
    public Drawable getSelectedDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(selectedColor);
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 4.0F));
        gradientDrawable.setSize(DensityUtil.dp2px(getContext(), 6.0F), DensityUtil.dp2px(getContext(), 6.0F));
        return gradientDrawable;
    }
}
