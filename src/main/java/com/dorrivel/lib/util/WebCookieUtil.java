/*
 * Copies cookies from PersistentCookieStore into the platform or com.tencent.smtt WebView cookie
 * managers, can add login cookies for a given url, clears all cookies, and tears down WebViews.
 * Each sync method first checks that the url parses with OkHttp, writes every stored cookie under
 * its own domain, then persists the result. On API 21 and up it flushes; older devices go through
 * CookieSyncManager. Exceptions in these methods, except clearCookies, are printed and swallowed.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.dorrivel.lib.data.PersistentCookieStore;
import com.tencent.smtt.sdk.ValueCallback;

public class WebCookieUtil
{
	public static void syncCookies(Context context, WebView webView, String url)
	{
		try{
			// The parsed url is used here only as a gate; an unparseable url makes the method do
			// nothing.
			okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
			if (httpUrl != null)
			{
				CookieManager cookieManager = CookieManager.getInstance();

				cookieManager.setAcceptCookie(true);
				java.util.List<java.net.HttpCookie> cookies = PersistentCookieStore.getInstance(context)
						.getCookies();
				for (java.net.HttpCookie cookie : cookies)
				{
					// HttpCookie.toString gives a Cookie-header style string, and it is stored
					// against the cookie's own domain, not against url.
					String CookieStr = cookie.toString();
					cookieManager.setCookie(cookie.getDomain(), CookieStr);
				}

				// flush writes the cookie store to disk at once; before API 21
				// CookieSyncManager.sync does that job.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					cookieManager.setAcceptThirdPartyCookies(webView, true);

					CookieManager.getInstance()
							.flush();
				}
				else
				{
					CookieSyncManager.createInstance(context)
							.sync();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as the platform overload, applied to the com.tencent.smtt WebView and its
	 * CookieManager.
	 */
	public static void syncCookies(Context context, com.tencent.smtt.sdk.WebView webView, String url)
	{
		try{
			okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
			if (httpUrl != null)
			{
				com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();

				cookieManager.setAcceptCookie(true);
				java.util.List<java.net.HttpCookie> cookies = PersistentCookieStore.getInstance(context)
						.getCookies();
				for (java.net.HttpCookie cookie : cookies)
				{
					String CookieStr = cookie.toString();
					cookieManager.setCookie(cookie.getDomain(), CookieStr);
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					cookieManager.setAcceptThirdPartyCookies(webView, true);

					com.tencent.smtt.sdk.CookieManager.getInstance()
							.flush();
				}
				else
				{
					com.tencent.smtt.sdk.CookieSyncManager.createInstance(context)
							.sync();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 同步 cookie，并写入登录信息
	 */
	public static void setLoginCookies(Context context, com.tencent.smtt.sdk.WebView webView, String url)
	{
		try{
			okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
			if (httpUrl != null)
			{
				com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();

				cookieManager.setAcceptCookie(true);
				java.util.List<java.net.HttpCookie> cookies = PersistentCookieStore.getInstance(context)
						.getCookies();
				for (java.net.HttpCookie cookie : cookies)
				{
					String CookieStr = cookie.toString();
					cookieManager.setCookie(cookie.getDomain(), CookieStr);
				}
				// access_token is set only for urls on the tribe site's host that contain the tribe
				// site url. An empty token still sets the cookie, with an empty value.
				okhttp3.HttpUrl tribeUrl = okhttp3.HttpUrl.parse(AppConfig.getTribeSiteUrl());
				if (tribeUrl != null && httpUrl.host().equalsIgnoreCase(tribeUrl.host())
						&& url.contains(AppConfig.getTribeSiteUrl()))
				{
					cookieManager.setCookie(url, "access_token=" + (StringUtils.isEmpty(
							AppConfig.getUserInfo().getAccessToken()) ? "" : AppConfig.getUserInfo().getAccessToken()));
				}

				// These two fixed cookies are set for every url that parses, whichever host it
				// has.
				cookieManager.setCookie(url, "APP_LABEL_SN=6");
				cookieManager.setCookie(url, "port_origin=DK003");

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					cookieManager.setAcceptThirdPartyCookies(webView, true);

					com.tencent.smtt.sdk.CookieManager.getInstance().flush();
				}
				else
				{
					com.tencent.smtt.sdk.CookieSyncManager.createInstance(context)
							.sync();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 清除 cookie
	 *
	 * @param context
	 */
	public static void clearCookies(Context context)
	{
		// The sync manager is created before any cookie work, which older APIs need before
		// getInstance can be used.
		com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
		com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// On API 21 and up removal runs asynchronously; both callbacks ignore the result, so
			// nothing waits for the removal to finish.
			cookieManager.removeSessionCookies(new ValueCallback<Boolean>()
			{
				@Override
				public void onReceiveValue(Boolean params)
				{
					handleResult(params);
				}

				public void handleResult(Boolean params)
				{

				}
			});

			cookieManager.removeAllCookies(new ValueCallback<Boolean>()
			{
				@Override
				public void onReceiveValue(Boolean params)
				{
					handleResult(params);
				}

				public void handleResult(Boolean params)
				{
				}
			});

			com.tencent.smtt.sdk.CookieManager.getInstance()
					.flush();
		}
		else
		{
			cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie();

			com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
			com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
		}
	}

	public static void destroyWebView(WebView webView)
	{
		if (webView != null)
		{
			try
			{
				// The view is detached from its parent before destroy; a parent that is not a
				// ViewGroup throws here and the catch swallows it.
				ViewParent viewParent = webView.getParent();
				if (viewParent != null)
				{
					((ViewGroup) viewParent).removeView(webView);
				}
				webView.stopLoading();
				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();
				webView.destroy();
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}
	/**
	 * Same teardown for the com.tencent.smtt WebView.
	 */
	public static void destroyWebView(com.tencent.smtt.sdk.WebView webView)
	{
		if (webView != null)
		{
			try
			{
				ViewParent viewParent = webView.getParent();
				if (viewParent != null)
				{
					((ViewGroup) viewParent).removeView(webView);
				}
				webView.stopLoading();
				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();
				webView.destroy();
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}
}
