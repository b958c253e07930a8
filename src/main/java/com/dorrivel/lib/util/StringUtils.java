/*
 * Null-tolerant string helpers plus a random alphanumeric generator. The methods are independent
 * of each other and keep no state.
 */
package com.dorrivel.lib.util;

import java.security.SecureRandom;

public class StringUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Like String.substring, with the bounds clamped to the text; null gives "".
     */
    public static String substring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int to = Math.min(end, text.length());
        // Example: "hello" with start -2 and end 10 gives to 5 and from 0, so the whole text;
        // start 7 with end 3 gives from 3, so "" instead of an exception.
        int from = Math.max(0, Math.min(start, to));
        return text.substring(from, to);
    }

    public static String getRandomString(int length) {
        // Each call draws from a new SecureRandom, and every character is picked uniformly from
        // the 62 in RANDOM_CHARS. A length of 0 gives "", while a negative length throws in the
        // StringBuilder constructor.
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }
}
