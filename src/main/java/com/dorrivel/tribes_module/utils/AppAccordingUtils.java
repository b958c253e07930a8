/*
 * Static string helpers that pick the first non-empty of three candidate strings and turn a
 * possibly relative image path into a full URL.
 */
package com.dorrivel.tribes_module.utils;

import android.webkit.URLUtil;

import com.dorrivel.lib.util.SimpleAPI;
import com.dorrivel.lib.util.StringUtils;

/**
 * App Utils
 */
public class AppAccordingUtils {

    /**
     * 获取非空字符串
     *
     * @param source 原始字符
     * @param first  候补字符1
     * @param second 候补字符2
     * @return String
     */
    public static String firstNonEmpty(String source, String first, String second) {
        String result = source;
        if (StringUtils.isEmpty(result)) {
            if (!StringUtils.isEmpty(first)) {
                result = first;
            } else if (!StringUtils.isEmpty(second)) {
                result = second;
            } else {
                // When all three candidates are empty the fallback is an empty string rather than
                // the last candidate.
                result = "";
            }
        }
        return result;
    }

    public static String resolveUrl(String act, String testUrl) {
        if (StringUtils.isEmpty(act)) {
            return testUrl;
        }
        // Absolute http or https URLs pass through unchanged; anything else is treated as a path
        // and expanded by SimpleAPI.getFullImgUrl.
        if(URLUtil.isNetworkUrl(act)) {
            return act;
        }
        return SimpleAPI.getFullImgUrl(act);
    }
}
