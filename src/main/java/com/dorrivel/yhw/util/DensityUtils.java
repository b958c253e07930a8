package com.dorrivel.yhw.util;

import android.content.Context;

/**
 * dp to pixels and the screen's width, for the app's screens that size views in code.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
