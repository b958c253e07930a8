/*
 * Checks URLs against two lists. One is a resource array of ad fragments, matched as substrings.
 * The other is a host whitelist, loaded from shared preferences when SimpleAPI has none and then
 * stored back into SimpleAPI.
 */
package com.dorrivel.lib.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.R;

import java.util.List;

public class ADFilterTool {
    public static boolean isAdUrl(Context context, String url) {
        final String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            // A plain substring test, so a fragment anywhere in the url counts as a match; a null
            // url throws NullPointerException here.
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

        if(UrlFilter.matchesHost(url, SimpleAPI.getSiteUrl())) {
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
                if (UrlFilter.matchesHost(url, list)) {
                    isAllowed = true;
                    break;
                }
            }
        } else {
            // A null or empty whitelist lets every url through. The site's own host passes
            // earlier, before the whitelist is read.
            isAllowed=true;
        }
        return isAllowed;
    }
}
