/*
 * Drops a random 0-9 chars from each end of key, MD5-hashes the rest and prefixes the two counts:
 * i=3, j=2 gives "32" followed by the hash of key[3, length-2).
 */
package com.dorrivel.yhw.util;


import java.util.Random;

public class KeyUtil {
	
	public static String generateKey(String key) {
		StringBuilder randomKeyBuilder = new StringBuilder();
		Random random = new Random();
		int i = random.nextInt(10);
		int j = random.nextInt(10);
		// Throws StringIndexOutOfBoundsException when length - j < i, so keys shorter than 18
		// chars fail on some draws.
		String sub = key.substring(i, key.length() - j);
		String realKey = Md5Util.md5(sub);
		String randomI = String.valueOf(i);
		String randomJ = String.valueOf(j);

		randomKeyBuilder.append(randomI).append(randomJ).append(realKey);
		return randomKeyBuilder.toString();
	}

}
