/*
 * Returns two random digits, head and trail, followed by Base64 of str with head leading and trail
 * trailing characters removed; strings shorter than 18 characters can throw.
 */
package com.dorrivel.yhw.util;

import java.util.Random;

/**
 * 字符串混淆
 *
 */

public class StringScrambler {

    public static String encryptString(String str) {
        Random r = new Random();
        int head = r.nextInt(10);
        int trail = r.nextInt(10);

        String body = com.dorrivel.lib.util.Base64.encode(str.substring(head, str.length() - trail).getBytes());
        return "" + head + trail + body;
    }
}
