/*
 * Computes a parameter signature in a single pass. It builds the sorted string from the map and
 * WeChatConfig's key, then MessageDigest hashes that string. No state is kept between calls.
 */
package com.dorrivel.lib.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    /**
     * WeChat Pay's signature: the non-empty parameters sorted by name as k=v joined by "&", then
     * "&key=" and the merchant key, MD5 in upper-case hex.
     */
    public static String sign(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap orders the keys by natural String order, so the same parameters
        // sign the same way whatever order the caller's map uses; a null key throws here.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            // Only the String "" counts as empty, and an existing "sign" entry is dropped, so
            // re-signing a map that already holds its signature gives the same value. For example,
            // {b=2, a=1, c=""} becomes "a=1&b=2&key=" followed by the key.
            if (entry.getValue() != null && !"".equals(entry.getValue()) && !"sign".equals(entry.getKey())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append("key=").append(WeChatConfig.API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 digest bytes as a non-negative number, and %032X pads it to 32
            // upper-case hex digits, so a digest starting with byte 0x0A keeps its leading "0A".
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is wrapped as an unchecked
            // exception instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
