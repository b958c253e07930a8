/*
 * Hashes plaintext with MD5, then splices a random salt's MD5 into that digest in four pieces, so
 * a 32-char digest becomes 64 chars.
 */
package com.dorrivel.yhw.util;

import com.dorrivel.lib.util.StringUtils;

public class EncryptionUtils {
    public static String encryptWithSalt(String plaintext){
         String md5One = MD5Util.md5(plaintext);
         String salt = MD5Util.md5(StringUtils.getRandomString(12));
         StringBuffer md5Two = new StringBuffer(md5One);
         // The slices are 11, 9, 7 and 5 chars and cover the whole 32-char salt. The back slices
         // go in first, at 8, 7, 6 and 5, which gives
         // m[0,5)+s[0,11)+m5+s[11,20)+m6+s[20,27)+m7+s[27,32)+m[8,), where m is md5One and s is
         // the salt.
         for(int i = 3, j = 32; i >= 0 ; i--){
             String sub = salt.substring(j - (2 * (5- i) + 1), j);
             md5Two.insert(1 * i + 5, sub);
             j = j - ( 2 * (5- i) + 1);
         }
         return md5Two.toString();
    }
}
