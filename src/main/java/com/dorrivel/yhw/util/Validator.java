/*
 * Static checks on raw user input; each one returns false for null instead of throwing.
 */
package com.dorrivel.yhw.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types in.
 */
public class Validator {
    /**
     * The anchors make the pattern match the whole string: "13800138000" passes, while a 12-digit
     * number or one with a leading space fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern AUTH_CODE = Pattern.compile("^\\d{4,6}$");
    /**
     * \S excludes every kind of whitespace, not only spaces, so a tab or line break also fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * 6 to 20 characters without spaces.
     */
    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /**
     * An SMS code: 4 to 6 digits.
     */
    public static boolean isAuthCode(String text) {
        return text != null && AUTH_CODE.matcher(text).matches();
    }
}
