/*
 * Holds one entry parsed from JSON, either an ad (expire, valid, pkg) or an error entry (title,
 * code list), chosen by the isAd flag. b() writes the same keys that the JSON constructor reads.
 * Validity combines the date from a(), the count decremented by a_6(), and the id check in a_7().
 */
package com.iflytek.cloud.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
	private static SimpleDateFormat	a	= new SimpleDateFormat("yyyy.MM.dd");
	private String a_5 = null;
	private String d = null;
	private String e = null;
	private String b = null;
	private String c = "";
	ArrayList<Integer> a_7 = null;
	
	/**
	 * 剩余有效次数。
	 * -1: 无次数限制。
	 * 0: 跳过。
	 */
	private int a_6 = -1;
	boolean a_8 = false;

	public c(String url, String title, int code) {
		this.d = url;
		this.e = title;
		this.a_5 = "" + code;
	}

	public c(JSONObject json, boolean isAd) {
		// A missing key ends construction early and leaves the later fields at their defaults.
		try { 
			this.a_8 = isAd;
			a_5 = json.getString("id");
			d = json.getString("url");
			if (isAd) {
				b = json.getString("expire");
				a_6 = json.getInt("valid");
				c = json.getString("pkg");
			} else {
				e = json.getString("title");
				a_7 = a(json.getString("code"));
			}
		} catch (JSONException e) {
			return;
		}
	}

	/**
	 * Falls back to the current time when b does not parse as yyyy.MM.dd.
	 */
	public long a() {
		Date date = new Date(System.currentTimeMillis());
		try {
			date = a.parse(b);
		} catch (ParseException e) {
		}
		return date.getTime();
	}

	public String a_5() {
		return d;
	}
	
	public String a(ArrayList<Integer> codes) {
		String str = "";
		for (int i = 0; i < codes.size(); i++) {
			if (i != 0)
				str += ",";
			str += String.valueOf(codes.get(i));
		}
		return str;
	}

	/**
	 * Example: " 3, 7" gives [3, 7]; parsing stops at the first bad token, so "3,x,7" gives [3].
	 */
	public ArrayList<Integer> a(String codesString) {
		ArrayList<Integer> codes = new ArrayList<Integer>();
		try {
			String[] codeArray = codesString.trim().split(",");
			for (int i = 0; i < codeArray.length; i++) {
				codes.add(Integer.parseInt(codeArray[i].trim()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return codes;
	}
	
	/**
	 * With valid 2, two calls reach 0, and b_3() then reports the ad invalid.
	 */
	public void a_6() {
		if (a_6 == -1)
			return;
		
		a_6--;
	}
	
	/**
	 * The placeholder c("", null, -1) has id "-1", so it always fails this check.
	 */
	public boolean a_7() {
		return !a_5.equals("-1") && a_6 >= 0;
	}
	
	public String b() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", a_5);
			json.put("url", d);
			if (a_8) {
				json.put("expire", b);
				json.put("valid", String.valueOf(a_6));
				json.put("pkg", c);
			} else {
				json.put("title", e);
				json.put("code", a(a_7));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * 是否有效。
	 * 错误广告总有效，广告判断是否在有效期内
	 */
	public boolean b_3() {
		if (!a_8)
			return true;
		
		// A count of -1 skips the date check; otherwise the date must not have passed and the
		// count must be nonzero.
		return a_6 == -1 ? true : (a() >= System.currentTimeMillis() && a_6 != 0);
	}
	
	@Override
	public String toString() {
		return b();
	}
}
