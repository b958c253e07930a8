/*
 * Builds a SpannableString for a price in which up to two digits after the point carry the
 * item_text_style2 appearance. A price without a point first gets ".00" appended. Empty input and
 * any exception produce an empty span.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;

/**
 * Description：价格显示样式处理类
 */

public class PriceFormatUtils {

    public static SpannableString formatPrice(Context context ,String price) {
        if (!StringUtils.isEmpty(price)) {
           try {
               int end_flag = price.indexOf(".");
               // Example: "12" becomes "12.00", end_flag is then 2, and the span covers indices 3
               // to 5, the "00".
               if (end_flag == -1) {
                   price += ".";
                   price += Constants.DOUBLE_ZERO;
                   end_flag = price.indexOf(".");
               }
               SpannableString mspannableString = new SpannableString(price);
               // 通过使用 TextAppearanceSpan 类，您可以应用外观多个属性，例如字样，颜色和字体大小。
               // 这是使用应用自定义样式和字体Spannable文本字符串的简单方法。
               TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.item_text_style2);
               // 小数不足两位时只对已有的小数位设置样式
               int end = Math.min(end_flag + 3, price.length());
               // Example: for "9.5", end_flag is 1 and end is min(4, 3) = 3, so only "5" is
               // styled. For "1.234", end is 4, so "23" is styled and "4" keeps the default look.
               mspannableString.setSpan(textAppearanceSpan, end_flag + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               return mspannableString;
           }catch (Exception e) {
               e.printStackTrace();
           }
        }
        // Reached for null or empty input and after any caught exception, so the result is never
        // null.
        return new SpannableString("");
    }
}
