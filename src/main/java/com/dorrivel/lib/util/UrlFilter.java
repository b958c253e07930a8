/*
 * Decides whether a URL is allowed. isAdBlockUrl matches substrings from a string-array resource.
 * isInWhiteList first accepts the configured site host, then checks the whitelist, taken from
 * AppConfig or else loaded from its own preferences file and cached back into AppConfig. An absent
 * or empty whitelist allows everything. matchesHost compares hosts exactly or as subdomains.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.R;

import java.util.List;
import java.util.Locale;

public class UrlFilter {

    public static boolean isAdBlockUrl(Context context, String uriString) {
        String[] adBlockList = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String url : adBlockList) {
            // Matches anywhere in the URI, including the path and query, not only the host.
            if (uriString.contains(url)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInWhiteList(Context context, String url) {
        // A null URL becomes "", which has no host, so every host match after this returns false.
        if (StringUtils.isEmpty(url)) url = "";
        if (matchesHost(url, AppConfig.getSiteUrl())) return true;
        // 内存获取
        List<String> whiteList = AppConfig.getWhiteList();
        // 本地获取
        if (whiteList == null) {
            // Read from a file named after the key. A null parse result is cached as null, so the
            // file is read again on the next call.
            String whiteListJson = SharedPrefs.open(context, SharedPrefs.KEY_WHITE_LIST).getString(SharedPrefs.KEY_WHITE_LIST, "");
            whiteList = JsonUtils.fromJson(whiteListJson, new TypeToken<List<String>>() {
            });
            AppConfig.setWhiteList(whiteList);
        }

        // 无白名单允许所有请求
        if (whiteList == null || whiteList.size() <= 0) return true;
        for (String whiteUrl : whiteList) {
            if (matchesHost(url, whiteUrl)) {
                return true;
            }
        }
        return false;
    }

    /** True when url's host is entry's host or one of its subdomains; entry may omit the scheme. */
    static boolean matchesHost(String url, String entry) {
        if (StringUtils.isEmpty(entry)) return false;
        String host = Uri.parse(url).getHost();
        // An entry with a scheme is parsed for its host. Otherwise it is cut at the first "/",
        // ":", "?" or "#", so "shop.example.com:8080/x" gives "shop.example.com".
        String allowed = entry.contains("://") ? Uri.parse(entry).getHost() : entry.split("[/:?#]")[0];
        if (host == null || allowed == null || allowed.isEmpty()) return false;
        host = host.toLowerCase(Locale.ROOT);
        allowed = allowed.toLowerCase(Locale.ROOT);
        // The leading dot makes "m.shop.example.com" match "shop.example.com" while
        // "myshop.example.com" does not.
        return host.equals(allowed) || host.endsWith("." + allowed);
    }

}
