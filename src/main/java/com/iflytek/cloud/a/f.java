/*
 * Keeps a version, a language and two lists of c entries, ads and error entries. toString() writes
 * them under ver, lang, ad and err, and a(String) reads them back. List replacement in a(String)
 * and selection in a(Context) both synchronize on a_6. a_6(Context) reports whether more than a
 * day has passed since ad_last_update.
 */
package com.iflytek.cloud.a;

import android.content.Context;
import android.text.TextUtils;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
	private String a_4 = "-1";
	private String b_4 = "zh_CN";
	private Vector<c> a_5 = null;
	private Vector<c> b_3 = null;
	private Object a_6 = new Object();
	
	public f() {
		a_5 = new Vector<c>();
		b_3 = new Vector<c>();
	}
	
	private JSONObject a() {
		JSONObject json = new JSONObject();
		try {
			json.put("ver", a_4);
			json.put("lang", b_4);
			json.put("ad", a(a_5));
			json.put("err", a(b_3));
		} catch (JSONException e) {
		}
		return json;
	}
	
	public c a(Context context) {
		synchronized (a_6) {	
			if(!com.iflytek.cloud.d.a.a(b_4)){
				//未加入支持语言的直接请求更新
				a.a(context).a_6("ad_last_update", 0L);
				return new c("", null, -1);
			}
			if (a_5.size() > 0) {
				return a_5.get(com.iflytek.cloud.b.e.b.a(0, a_5.size()));
			}
		}
		return new c("", null, -1);
	}
	
	public String a_5() {
		return a_4;
	}
	
	public Vector<c> a(org.json.JSONArray array, boolean isAd) {
		Vector<c> ads = new Vector<c>();
		try {
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = new JSONObject(array.getString(i));
				c ad = new c(json, isAd);
				// Error entries are always kept, and ads are dropped when b_3() is false. Any
				// exception stops the loop and returns the entries gathered so far.
				if (!isAd || ad.b_3()) 
					ads.add(ad);
			}
		} catch (Exception e) {
		}
		return ads;
	}

	public org.json.JSONArray a(Vector<c> ads) {
		org.json.JSONArray array = new org.json.JSONArray();
		for (int i = 0; i < ads.size(); i++)
			array.put((Object) ads.get(i).toString());
		return array;
	}
	
	public void a(c ad) {
		a_5.remove(ad);
	}
	
	public void a(String srcData) {
		if (TextUtils.isEmpty(srcData))
			return;
		
		try {
			JSONObject json = new JSONObject(srcData);
			// ver and lang are set before the lists, so a missing lang key leaves the new ver
			// paired with the old lists.
			a_4 = json.getString("ver");
			b_4 = json.getString("lang");
			synchronized (a_6) {
				if (json.has("ad")) 
					a_5 = a(json.getJSONArray("ad"), true);

				if (json.has("err"))
					b_3 = a(json.getJSONArray("err"), false);
			}
		} catch (JSONException e) {
		}
	}
	
	public boolean a_6(Context context) {
		long lastUpdate = a.a(context).a("ad_last_update", 0L);
		long currentTime = System.currentTimeMillis();
		long intervalInSeconds = (currentTime - lastUpdate) / 1000;
		// Example: a last update of 0 gives an interval far above 86400 seconds, so this returns
		// true.
		return intervalInSeconds > 24 * 60 * 60;
	}
	
	@Override
	public String toString() {
		return a().toString();
	}
}
