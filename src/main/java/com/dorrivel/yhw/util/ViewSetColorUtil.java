/*
 * Maps a merchant theme number and a position to colours. getThemeColor resolves an actual colour
 * value, while getColorResId returns the matching light (_50) colour resource id. Both return 0
 * for any theme other than 1, 2 or 3.
 */
package com.dorrivel.yhw.util;

import android.content.Context;

import com.dorrivel.yhw.R;

/**
 * 根据 商户 选择的主题色 设置 控件 颜色 ( 主题色：1:蓝色 2：绿/黄色 3:红色)
 *
 */
public class ViewSetColorUtil {

    // 设置主题色 颜色字体
    public static int getThemeColor(Context context, int themeColor, int mPosition){
        int resultColor = 0;
        switch (themeColor){
            case 1:
                resultColor = context.getResources().getColor(R.color.blue);
                break;
            case 2:
                // Theme 2 is the only one split by position: position 1 gets yellow, and any other
                // position gets green.
                if(mPosition == 1){
                    resultColor = context.getResources().getColor(R.color.yellow);
                }else {
                    resultColor = context.getResources().getColor(R.color.green);
                }
                break;
            case 3:
                resultColor = context.getResources().getColor(R.color.red);
                break;
        }
        return resultColor;
    }

    // 设置主题色  常规背景色
    public static int getColorResId(int themeColor, int mPosition){
        // This returns a resource id, not a colour, so callers must resolve it through resources
        // themselves.
        int resColor = 0;
        switch (themeColor){
            case 1:
                resColor = R.color.blue_50;
                break;
            case 2:
                if(mPosition==1){
                    resColor = R.color.yellow_50;
                }else {
                    resColor = R.color.green_50;
                }
                break;
            case 3:
                resColor = R.color.red_50;
                break;
        }
        return resColor;
    }

}
