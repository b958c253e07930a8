/*
 * Holds the server addresses and the logged-in user's summary for the whole app in static fields.
 * applyVersionControl copies the non-empty URLs from a VersionControl response into memory and
 * persists each one through SharedPrefs. The getters return the in-memory value and fall back to
 * the stored one, or a built-in default, when it is empty. Full URLs are plain string
 * concatenations of site, API path and postfix. The user summary is kept as JSON in its own
 * preferences file and loaded on first read.
 */
package com.dorrivel.lib.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.helper.login.LoginHelper;

import java.util.List;

public class SimpleAPI {
    public static final String PATH_VERSION_CONTROL = "index.php/_BUSINESS/Api_B/system/versionControl";
    public static final String PATH_UPDATE_VERSION = "index.php/_BUSINESS/Api/system/update_version";
    /**
     * Default for getApiUrl: a path appended to the site value, not a complete address.
     */
    public static final String PATH_API = "index.php/_BUSINESS/Api/";
    public static final String PATH_BUSINESS = "index.php/_BUSINESS";

    /**
     * Set only by applyVersionControl; it is persisted there, but this class never reads it back
     * from preferences.
     */
    private static String updateContent = "";
    /**
     * Held in memory only; setWhiteList does not persist it, so it stays null until set.
     */
    private static List<String> whiteList;
    private static String siteUrl;
    private static String apiUrl;
    private static String imgUrl;
    private static String systemImgUrl;
    private static UserSimpleInfo userSimpleInfo;
    private static String tribeSiteUrl;
    private static String tribeApiUrl;
    private static String tribeFullUrl;

    /**
     * Set by saveUserSimpleInfo from TimeUtils.nowString(); held in memory only.
     */
    private static String loginTime;


    /**
     * Each field is handled on its own: an empty or missing value leaves both the current value
     * and the stored one unchanged, so a partial response updates only what it carries. otherInfo
     * supplies the tribe site, API and full URLs.
     */
    public static void applyVersionControl(VersionControl versionControl) {
        if(versionControl != null) {
            SharedPrefs preference = SharedPrefs.open(SimpleApplication.getInstance());
            if (!TextUtils.isEmpty(versionControl.siteUrl)) {
                setSiteUrl(versionControl.siteUrl);
                preference.putString(SimpleConstants.KEY_SITE_URL, versionControl.siteUrl);
            }
            if (!TextUtils.isEmpty(versionControl.imgUrl)) {
                setImgUrl(versionControl.imgUrl);
                preference.putString(SimpleConstants.KEY_IMG_URL, versionControl.imgUrl);
            }
            if (!TextUtils.isEmpty(versionControl.apiUrl)) {
                setApiUrl(versionControl.apiUrl);
                preference.putString(SimpleConstants.KEY_API_URL, versionControl.apiUrl);
            }
            if (!TextUtils.isEmpty(versionControl.systemImgUrl)) {
                setSystemImgUrl(versionControl.systemImgUrl);
                preference.putString(SimpleConstants.KEY_SYSTEM_IMG_URL, versionControl.systemImgUrl);
            }
            if (!TextUtils.isEmpty(versionControl.updateContent)) {
                updateContent = versionControl.updateContent;
                preference.putString(SimpleConstants.KEY_UPDATE_CONTENT, versionControl.updateContent);
            }
            if (versionControl.otherInfo != null) {
                if (!TextUtils.isEmpty(versionControl.otherInfo.siteUrl)) {
                    tribeSiteUrl = versionControl.otherInfo.siteUrl;
                    preference.putString(SimpleConstants.KEY_TRIBE_SITE_URL, versionControl.otherInfo.siteUrl);
                }
                if (!TextUtils.isEmpty(versionControl.otherInfo.apiUrl)) {
                    tribeApiUrl = versionControl.otherInfo.apiUrl;
                    preference.putString(SimpleConstants.KEY_TRIBE_API_URL, versionControl.otherInfo.apiUrl);
                }
                if (!TextUtils.isEmpty(versionControl.otherInfo.url)) {
                    tribeFullUrl = versionControl.otherInfo.url;
                    preference.putString(SimpleConstants.KEY_TRIBE_FULL_URL, versionControl.otherInfo.url);
                }
            }
        }
    }

    public static void setWhiteList(List<String> whiteList) {
        SimpleAPI.whiteList = whiteList;
    }

    public static void saveUserSimpleInfo(UserSimpleInfo info) {
        // Only a non-null info counts as a login, which records the time and starts LoginHelper's
        // session timer. A null info clears the cached field and stores "{}".
        if (info != null) {
            setLoginTime(TimeUtils.nowString());
            LoginHelper.startSessionTimer();
        }
        SharedPrefs
                .open(SimpleApplication.getInstance(),
                        SharedPrefs.KEY_USER_SIMPLE_INFO)
                .putString(SharedPrefs.KEY_USER_SIMPLE_INFO, info == null ? "{}" : JsonUtils.toJson(info));
        userSimpleInfo = info;
    }

    public static UserSimpleInfo getUserSimpleInfo() {
        if (userSimpleInfo == null) {
            try {
                // Runs only while the cached field is null, and parses "{}" when nothing is
                // stored. A parse failure is printed and the method returns null, so the next call
                // tries again.
                userSimpleInfo = JsonUtils.fromJson(
                        SharedPrefs.open(SimpleApplication.getInstance(),
                                SharedPrefs.KEY_USER_SIMPLE_INFO)
                                .getString(SharedPrefs.KEY_USER_SIMPLE_INFO, "{}"),
                        new TypeToken<UserSimpleInfo>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userSimpleInfo;
    }

    public static void setApiUrl(String apiUrl) {
        SimpleAPI.apiUrl = apiUrl;
    }

    public static void setImgUrl(String imgUrl) {
        SimpleAPI.imgUrl = imgUrl;
    }

    public static void setSiteUrl(String siteUrl) {
        SimpleAPI.siteUrl = siteUrl;
    }

    public static void setSystemImgUrl(String systemImgUrl) {
        SimpleAPI.systemImgUrl = systemImgUrl;
    }

    public static List<String> getWhiteList() {
        return whiteList;
    }

    public static String getSiteUrl() {
        if (TextUtils.isEmpty(siteUrl)) {
            // An empty in-memory value falls back to the stored SITE_URL entry or the built-in
            // site default. The result is then cached, so later changes to preferences are seen
            // only through the setters or applyVersionControl.
            siteUrl = readPref(SimpleConstants.KEY_SITE_URL, "http://www.site.example/");
        }
        return siteUrl;
    }

    public static String getApiUrl() {
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = readPref(SimpleConstants.KEY_API_URL, PATH_API);
        }
        return apiUrl;
    }

    public static String getImgUrl() {
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = readPref(SimpleConstants.KEY_IMG_URL, "http://www.site.example/");
        }
        return imgUrl;
    }

    public static String getFullImgUrl(String postfixUrl) {
        if (postfixUrl != null && !TextUtils.isEmpty(postfixUrl) && (postfixUrl.contains("http://") || postfixUrl.contains("https://"))) {
            return postfixUrl;
        }

        return getImgUrl() + postfixUrl;
    }

    public static String getSystemImgUrl() {
        if (TextUtils.isEmpty(systemImgUrl)) {
            systemImgUrl = readPref(SimpleConstants.KEY_SYSTEM_IMG_URL, "http://www.site.example/");
        }
        return systemImgUrl;
    }

    public static String getFullSystemImgUrl(String postfixUrl) {
        // No absolute-URL check here: the system image base is always put in front.
        return getSystemImgUrl() + postfixUrl;
    }

    public static String getFullApiBaseUrl() {
        // No separator is inserted between the parts. With the defaults, the site value ends in
        // "/" and PATH_API continues from it, and the result is the base URL that
        // RetrofitUtil.getRetrofit uses.
        return getSiteUrl() + getApiUrl();
    }

    public static String getFullApiUrl(String postfixUrl) {
        return getSiteUrl() + getApiUrl() + postfixUrl;
    }

    public static String getTribeFullUrl() {
        if (TextUtils.isEmpty(tribeFullUrl)) {
            // The tribe full URL is a single stored value; it is not built from the tribe site and
            // API parts.
            tribeFullUrl = readPref(SimpleConstants.KEY_TRIBE_FULL_URL, "http://tribe.site.example/index.php/_BUSINESS/Api/");
        }

        return tribeFullUrl;
    }

    public static String getTribeSiteUrl() {
        if (TextUtils.isEmpty(tribeSiteUrl)) {
            tribeSiteUrl = readPref(SimpleConstants.KEY_TRIBE_SITE_URL, "http://tribe.site.example/");
        }

        return tribeSiteUrl;
    }

    public static String getTribeApiUrl() {
        if (TextUtils.isEmpty(tribeApiUrl)) {
            tribeApiUrl = readPref(SimpleConstants.KEY_TRIBE_API_URL, "index.php/_BUSINESS/Api/");
        }

        return tribeApiUrl;
    }

    private static String readPref(String key, String defaultValue) {
        // Opens SharedPrefs without a file name, the same way applyVersionControl writes, whereas
        // the user info lives in the file named by KEY_USER_SIMPLE_INFO.
        return SharedPrefs.open(SimpleApplication.getInstance()).getString(key, defaultValue);
    }

    public static String getLoginTime() {
        return loginTime;
    }

    public static void setLoginTime(String loginTime) {
        SimpleAPI.loginTime = loginTime;
    }
}
