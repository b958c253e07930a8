/*
 * Turns a string into the 32-character lowercase hex form of its MD5 digest. md5 encodes with the
 * platform default charset and formats each byte inline; md5WithCharset lets the caller pick the
 * charset and formats through toHex and byteToHex.
 */
package com.dorrivel.yhw.util;

import java.security.MessageDigest;

/**
 *
 * md5转化Util
 */
public class Md5Util {

    private static final String[] hexChars = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    private static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }

        return sb.toString();
    }

    private static String byteToHex(byte ch) {
        int n = ch;
        // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128; 255 then splits
        // into 15 and 15, giving "ff".
        if (n < 0) {
            n = 256 + n;
        }

        int d1 = n / 16;
        int d2 = n % 16;

        return hexChars[d1] + hexChars[d2];
    }

    public static String md5WithCharset(String original, String charset) {
        String resultString = null;
        try {
            resultString = new String(original);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            // A null or empty charset falls back to the platform default. On an exception the
            // catch does nothing and resultString keeps its last value: null for a null original,
            // or the unhashed text for an unsupported charset.
            if (charset != null && !"".equals(charset)) {
                resultString = toHex(messageDigest.digest(resultString
                        .getBytes(charset)));
            } else {
                resultString = toHex(messageDigest.digest(resultString.getBytes()));
            }

        } catch (Exception exception) {

        }
        return resultString;
    }

    /*
     * MD5 hex digest
     */
    public static String md5(String psd) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(psd.getBytes());
            byte b[] = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                // Pads values under 16 to two digits, for example 10 becomes "0a", keeping the
                // result at 32 characters.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();// 32位十六进制
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
