package com.dorrivel.yhw.util;

import com.dorrivel.lib.util.MD5;

import java.util.Random;

public class KeyUtil {
	
	public static String generateKey(String key) {
		StringBuilder randomKeyBuilder = new StringBuilder();
		Random random = new Random();
		int i = random.nextInt(10);
		int j = random.nextInt(10);
		String sub = key.substring(i, key.length() - j);
		String realKey = MD5.md5(sub.getBytes());
		String randomI = String.valueOf(i);
		String randomJ = String.valueOf(j);

		randomKeyBuilder.append(randomI).append(randomJ).append(realKey);
		return randomKeyBuilder.toString();
	}

}
