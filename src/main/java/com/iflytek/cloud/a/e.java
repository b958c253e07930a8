/*
 * Handles the result of a g request: non-null response bytes are decoded, read as UTF-8 and passed
 * to the owner's a_6 and b() unless g.a rejects them, and ad_last_update then gets the current
 * time.
 */
package com.iflytek.cloud.a;

import android.content.Context;

import com.iflytek.cloud.b.e.g;

import org.apache.http.util.EncodingUtils;

/**
 * 更新结果回调。
 * */
final class e implements g.a {

	final d a_4;
	final Context a_5;
	
	e(d owner, Context context) {
		this.a_4 = owner;
		this.a_5 = context;
	}
	@Override
	public void a(g request, byte[] b) {
		try {
			if (null != b)  {
				String cfgInfo = EncodingUtils.getString(com.iflytek.cloud.b.e.c.b( b),"utf-8");
				if(!g.a(cfgInfo)){
					a_4.a_6.a(cfgInfo);
					a_4.b();
				}
				long time = System.currentTimeMillis();
				a.a(a_5).a_6("ad_last_update", time);
			}
		} catch(Exception e){
		}
		// This runs even when the try block throws.
		a_4.a_5 = null;
	}
	
	@Override
	public void a(byte[] b) {
	}
		
	@Override
	public void a(Exception e) {
		if (null != e) {
			e.printStackTrace();
		}
		a_4.a_5 = null;
	}
}
