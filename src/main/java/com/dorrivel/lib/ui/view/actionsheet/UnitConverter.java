/*
 * Converts sizes between dp, px, other TypedValue units and screen-relative values, using the
 * display metrics of the given context's resources. Every method fetches the metrics again through
 * getDisplayMetrics2, so results follow the current configuration. scaleByScreen and
 * unscaleByScreen undo each other, apart from int truncation.
 */
package com.dorrivel.lib.ui.view.actionsheet;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 单位转换器
 */
public class UnitConverter{

  /**
   * 根据屏宽进行缩放时的参考值：宽度
   */
  public static final int MODE_WIDTH = 0;

  /**
   * 根据屏宽进行缩放时的参考值：高度
   */
  public static final int MODE_HEIGHT = 1;

  public static DisplayMetrics getDisplayMetrics2(Context context){
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    return displayMetrics;
  }

  /**
   * dp转px
   */
  public static int dpToPx(Context context, float dipValue){
    // Adding 0.5 before the int cast rounds to the nearest value for non-negative input; at
    // density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21 px.
    return (int)(dipValue * UnitConverter.getDisplayMetrics2(context).density + 0.5f);
  }

  /**
   * px转dp
   */
  public static int pxToDp(Context context, float pxValue){
    // Same rounding in reverse: 21 px at density 2.0 gives 10.5 + 0.5 = 11, so 11 dp.
    return (int)(pxValue / UnitConverter.getDisplayMetrics2(context).density + 0.5f);
  }

  /**
   * 根据屏宽进行缩放<br/>
   * 计算比例值换成了乘法计算
   * @param context 上下文对象
   * @param value 要缩放的值
   * @param mode 0根据屏宽，1根据屏高
   * @return 缩放后的值
   */
  public static int scaleByScreen(final Context context, final float value, int mode){
    // Any mode other than MODE_WIDTH takes the height branch. On a 720 px wide screen, width mode
    // turns 100 into 100 × 720 / 320 = 225, and the cast truncates instead of rounding.
    if(mode == MODE_WIDTH){
      return (int)(value * (UnitConverter.getDisplayMetrics2(context).widthPixels / 320d));
    }
    else{
      return (int)(value * (UnitConverter.getDisplayMetrics2(context).heightPixels / 480d));
    }
  }

  /**
   * 根据屏宽进行缩放，计算比例值换成了除法计算
   * @param context 上下文对象
   * @param value 要缩放的值
   * @param mode 0根据屏宽，1根据屏高
   * @return 缩放后的值
   */
  public static int unscaleByScreen(final Context context, final float value, int mode){
    if(mode == MODE_WIDTH){
      // Divides by the same ratio, so 225 on that 720 px screen gives back 100.
      return (int)(value / (UnitConverter.getDisplayMetrics2(context).widthPixels / 320d));
    }
    else{
      return (int)(value / (UnitConverter.getDisplayMetrics2(context).heightPixels / 480d));
    }
  }

  /**
   * 将dip或dp值转换为px值，保证尺寸大小不变
   * @param resources 上下文相关
   * @param dipValue dp值
   */
  public static int dipToPx(final Resources resources, final int dipValue){
    // The applyDimension result is truncated, not rounded: at density 1.5, 7 dp is 10.5 px and
    // gives 10, while dpToPx gives 11.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
      resources.getDisplayMetrics());
  }

  /**
   * 将其他单位的数据转换为像素<br/>
   * 可以将mm，pt，in，sp等单位直接转换为px
   * @param context 上下文对象
   * @param unit 传递的单位是什么
   * <br/>===========================<br/>
   * TypedValue.COMPLEX_UNIT_DIP 是来自 Device Independent Pixel 的英文，含义等价于 dp<br/>
   * TypedValue.COMPLEX_UNIT_IN 是单位英寸<br/>
   * TypedValue.COMPLEX_UNIT_MM 是单位毫米<br/>
   * TypedValue.COMPLEX_UNIT_PT 是单位点（磅）<br/>
   * TypedValue.COMPLEX_UNIT_PX 是单位像素<br/>
   * TypedValue.COMPLEX_UNIT_SP 是单位缩放像素<br/>
   * <br/>===========================<br/>
   * @param value 要转换的值
   */
  public static float toPixelsByUnit(final Context context, final int unit,
    final float value){
    return TypedValue.applyDimension(unit, value,
      context.getResources().getDisplayMetrics());
  }
}
