/*
 * Maps a level of 1, 2 or 3 to a color, either as a resolved color int or as a color resource id.
 * Level 2 picks yellow when companyType is 1 and green for any other type.
 */
package com.dorrivel.yhw.util;

import android.content.Context;

import com.dorrivel.yhw.R;

public class ColorUtils {
    public static int getColorForLevel(Context context,int level, int companyType) {
        // Any level outside 1 to 3 skips every case and returns 0. That is fully transparent as a
        // color int, and it is not a valid resource id for getColorResForLevel.
        int color = 0;
        switch (level) {
            case 1:
                color = context.getResources().getColor(R.color.blue);
                break;
            case 2:
                color = companyType == 1
                        ? context.getResources().getColor(R.color.yellow)
                        : context.getResources().getColor(R.color.green);
                break;
            case 3:
                color = context.getResources().getColor(R.color.red);
                break;
        }
        return color;
    }

    public static int getColorResForLevel(int level, int companyType) {
        int color = 0;
        switch (level) {
            case 1:
                color = R.color.blue_50;
                break;
            case 2:
                color = companyType == 1
                        ? R.color.yellow_50
                        : R.color.green_50;
                break;
            case 3:
                color = R.color.red_50;
                break;
        }
        return color;
    }
}
