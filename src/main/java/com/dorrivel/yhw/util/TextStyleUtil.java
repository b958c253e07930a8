/*
 * Styles the decimal part of a price-like string. highlightDecimals applies item_text_style2 to at
 * most two digits after the first dot. It returns an empty SpannableString for empty text or on
 * any exception.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;

/**
 * 文字样式工具类
 */
public class TextStyleUtil {

    public static SpannableString highlightDecimals(Context context, String text) {
        if(!StringUtils.isEmpty(text)){
            try {
                int index = text.indexOf(".");
                // With no dot, .00 is appended, so 12 becomes 12.00 and the span covers 00. For
                // 12.5 the span runs from 3 to min(5, 4) = 4, covering only the 5.
                if (index == -1) {
                    text += ".00";
                    index = text.indexOf(".");
                }
                SpannableString styledText = new SpannableString(text);
                TextAppearanceSpan span = new TextAppearanceSpan(context, R.style.item_text_style2);
                // 设置小数点后最多两位的样式
                styledText.setSpan(span, index+1, Math.min(index + 3, text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return styledText;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return new SpannableString("");
    }
}
