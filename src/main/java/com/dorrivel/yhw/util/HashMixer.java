/*
 * Returns the MD5 hex of raw with the 32 hex characters of a random string's MD5 spliced in as
 * four slices, so the result is 64 characters long.
 */
package com.dorrivel.yhw.util;

import com.dorrivel.lib.util.StringUtils;

public class HashMixer {
   
    public static String buildToken(String raw) {
       
        String md5Hex = Md5Util.md5(raw);
        String md5Random = Md5Util.md5(StringUtils.getRandomString(12));
        
        StringBuffer md5Buf = new StringBuffer(md5Hex);
        // Traced: slices 27–32, 20–27, 11–20 and 0–11 of md5Random are inserted at offsets 8, 7, 6
        // and 5.
        for (int i = 3, end = 32; i >= 0; end += (0 - (4 * 2 + 3 - i * 2)), i--) {
            int start = end - (4 * 2 + 3 - i * 2);
            md5Buf.insert(5 + i * 1, md5Random.substring(start, end));
        }
        
        return md5Buf.toString();
    }
}
