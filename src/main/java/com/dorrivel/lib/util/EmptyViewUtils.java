/*
 * Builds a plain grey TextView in code. Its match-parent size fills the space it is placed in, and
 * the 40dp padding on every side keeps long messages off the edges.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The view a list shows when it has no items: its message, centred.
 */
public class EmptyViewUtils {

    public static View createEmptyView(Context context, String message) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 40);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.GRAY);
        view.setText(message);
        return view;
    }
}
