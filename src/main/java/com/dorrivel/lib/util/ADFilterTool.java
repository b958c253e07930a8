package com.dorrivel.lib.util;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.R;

import java.util.List;
import java.util.Locale;

public class ADFilterTool {
    public static boolean isAdUrl(Context context, String url) {
        final String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUrlAllowed(Context context, String url) {
        boolean isAllowed = false;
        if(StringUtils.isEmpty(url)) {
            url = "";
        }

        String host = Uri.parse(url).getHost();
        if(hostMatches(host, SimpleAPI.getSiteUrl())) {
            return true;
        }
        List<String> mWhiteList = SimpleAPI.getWhiteList();
        if(mWhiteList == null) {
            String whiteListStr = SharedPrefs.open(context, "white_list").getString("white_list", "");
            mWhiteList = JsonUtils.fromJson(whiteListStr, new TypeToken<List<String>>() {});
            SimpleAPI.setWhiteList(mWhiteList);
        }
        if(mWhiteList != null && mWhiteList.size() > 0) {
            for (String list : mWhiteList) {
                if (hostMatches(host, list)) {
                    isAllowed = true;
                    break;
                }
            }
        } else {
            isAllowed=true;
        }
        return isAllowed;
    }

    private static boolean hostMatches(String host, String entry) {
        if (host == null || StringUtils.isEmpty(entry)) {
            return false;
        }
        String entryHost = entry.contains("://") ? Uri.parse(entry).getHost() : entry.split("[/:?#]")[0];
        if (entryHost == null || entryHost.isEmpty()) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        entryHost = entryHost.toLowerCase(Locale.ROOT);
        return host.equals(entryHost) || host.endsWith("." + entryHost);
    }
}
