/*
 * A GridView that, while expandToContent is true, measures at its full content height instead of
 * scrolling. It passes an AT_MOST height spec with a very large size, so it can sit inside a
 * scrolling parent. Shifting right by 2 keeps the size within the 30 bits a MeasureSpec holds.
 */
package com.dorrivel.yhw.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    /**
     * Read on every measure; false gives ordinary GridView sizing with the parent's height spec.
     */
    public boolean expandToContent = true;

    public MyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expandToContent) {
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
