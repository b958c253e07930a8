/*
 * Keeps process-wide server addresses, the login token, the current user and the host whitelist in
 * static fields. applyVersionControl writes each non-empty server value both to memory and to the
 * default "share" preferences file. The getters reload an empty field lazily from that file,
 * falling back to built-in defaults, so values survive a restart. getBaseUrl and buildApiUrl join
 * the site URL and the API path into request URLs. The user is persisted as JSON in its own
 * preferences file, and setting a non-null user also refreshes the token and starts the login
 * heartbeat.
 */
package com.dorrivel.lib.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.helper.login.LoginManager;

import java.util.List;

public class AppConfig {
    public static final String UPDATE_VERSION_PATH = "index.php/_BUSINESS/Api/system/update_version";
    public static final String VERSION_CONTROL_PATH = "index.php/_BUSINESS/Api_B/system/versionControl";
    /**
     * Also the fallback for getApiUrl and getTribeApiUrl, so the default API URL is this relative
     * path appended to a site URL.
     */
    public static final String API_PATH_PREFIX = "index.php/_BUSINESS/Api/";
    public static final String BUSINESS_PATH = "index.php/_BUSINESS";

    private static String siteUrl;
    private static String apiUrl;
    private static String imgUrl;
    private static String systemImgUrl;
    private static String updateContent = "";
    private static String tribeSiteUrl;
    private static String tribeApiUrl;

    private static String tribeFullUrl;
    private static String token;

    /**
     * Zero until applyVersionControl runs, and it is kept only in memory; no preference is written
     * for it here.
     */
    private static int themeGray;

    /**
     * An empty or absent field leaves both the in-memory value and the stored value unchanged, so
     * a partial response never blanks an earlier address. A null versionControl changes nothing.
     */
    public static void applyVersionControl(VersionControl versionControl) {
        if (versionControl != null) {
            SharedPrefs prefs = SharedPrefs.open(SimpleApplication.getInstance());
            if (!TextUtils.isEmpty(versionControl.siteUrl)) {
                setSiteUrl(versionControl.siteUrl);
                prefs.putString(Constants.PREF_SITE_URL, versionControl.siteUrl);
            }
            if (!TextUtils.isEmpty(versionControl.imgUrl)) {
                setImgUrl(versionControl.imgUrl);
                prefs.putString(Constants.PREF_IMG_URL, versionControl.imgUrl);
            }
            if (!TextUtils.isEmpty(versionControl.apiUrl)) {
                setApiUrl(versionControl.apiUrl);
                prefs.putString(Constants.PREF_API_URL, versionControl.apiUrl);
            }
            if (!TextUtils.isEmpty(versionControl.systemImgUrl)) {
                setSystemImgUrl(versionControl.systemImgUrl);
                prefs.putString(Constants.PREF_SYSTEM_IMG_URL, versionControl.systemImgUrl);
            }
            if (!TextUtils.isEmpty(versionControl.updateContent)) {
                updateContent = versionControl.updateContent;
                prefs.putString(Constants.PREF_UPDATE_CONTENT, versionControl.updateContent);
            }
            // The tribe server's addresses come from the nested otherInfo object and are cached
            // separately from the main site.
            if (versionControl.otherInfo != null) {
                if (!TextUtils.isEmpty(versionControl.otherInfo.siteUrl)) {
                    tribeSiteUrl = versionControl.otherInfo.siteUrl;
                    prefs.putString(Constants.PREF_TRIBE_SITE_URL, versionControl.otherInfo.siteUrl);
                }
                if (!TextUtils.isEmpty(versionControl.otherInfo.apiUrl)) {
                    tribeApiUrl = versionControl.otherInfo.apiUrl;
                    prefs.putString(Constants.PREF_TRIBE_API_URL, versionControl.otherInfo.apiUrl);
                }
                if (!TextUtils.isEmpty(versionControl.otherInfo.url)) {
                    tribeFullUrl = versionControl.otherInfo.url;
                    prefs.putString(Constants.PREF_TRIBE_FULL_URL, versionControl.otherInfo.url);
                }
            }
            // Unlike the string fields, this one is overwritten on every call, even with zero.
            themeGray = versionControl.isSetThemeGray;
        }
    }

    public static int getThemeGray() {
        return themeGray;
    }

    //维护白名单
    private static List<String> whiteList;

    private static UserSimpleInfo userInfo;

    public static void setWhiteList(List<String> whiteList) {
        AppConfig.whiteList = whiteList;
    }

    /**
     * For a non-null user the token is refreshed and the heartbeat is started before the user is
     * stored. Passing null skips both steps and does not clear the token.
     */
    public static void setUserInfo(UserSimpleInfo userInfo) {
        if (userInfo != null) {
            AppConfig.setToken(DisplayUtils.getToken(SimpleApplication.getAppContext()));
            LoginManager.startHeartbeat();
        }
        // The JSON goes into a preferences file named after the key itself, not into the shared
        // "share" file. A null user is written as "{}", so a later read parses an empty object
        // rather than a missing entry.
        SharedPrefs
                .open(SimpleApplication.getInstance(), SharedPrefs.KEY_USER_SIMPLE_INFO)
                .putString(SharedPrefs.KEY_USER_SIMPLE_INFO, (userInfo == null ? "{}" : JsonUtils.toJson(userInfo)));
        AppConfig.userInfo = userInfo;
    }

    /**
     * Loads lazily on the first call after a restart. If parsing throws, the exception is only
     * printed, null is returned, and the next call tries again.
     */
    public static UserSimpleInfo getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = JsonUtils.fromJson(
                        SharedPrefs.
                                open(SimpleApplication.getInstance(), SharedPrefs.KEY_USER_SIMPLE_INFO)
                                .getString(SharedPrefs.KEY_USER_SIMPLE_INFO, "{}"),
                        new TypeToken<UserSimpleInfo>() {
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return userInfo;
    }


    public static void setApiUrl(String apiUrl) {
        AppConfig.apiUrl = apiUrl;
    }

    public static void setImgUrl(String imgUrl) {
        AppConfig.imgUrl = imgUrl;
    }

    public static void setSiteUrl(String siteUrl) {
        AppConfig.siteUrl = siteUrl;
    }

    public static void setSystemImgUrl(String systemImgUrl) {
        AppConfig.systemImgUrl = systemImgUrl;
    }

    public static List<String> getWhiteList() {
        return whiteList;
    }

    public static String getSiteUrl() {
        // An empty string counts as unset too, so it triggers a reload from preferences.
        if (TextUtils.isEmpty(siteUrl))
            siteUrl = getConfigValue(Constants.PREF_SITE_URL, "http://www.mall.example/");
        return siteUrl;
    }

    public static String getApiUrl() {
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = getConfigValue(Constants.PREF_API_URL, AppConfig.API_PATH_PREFIX);
        }
        return apiUrl;
    }

    public static String getImgUrl() {
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getConfigValue(Constants.PREF_IMG_URL, "http://www.mall.example/");
        }
        return imgUrl;
    }

    /**
     * The check looks for the scheme anywhere in the string, not only as a prefix. A relative path
     * such as "a/b.jpg" becomes getImgUrl() followed by "a/b.jpg". An empty img returns the image
     * base URL alone.
     */
    public static String toFullImgUrl(String img) {
        if (TextUtils.isEmpty(img) || (!img.contains("http://") && !img.contains("https://"))) {
            return getImgUrl() + img;
        }
        return img;
    }

    public static String getSystemImgUrl() {
        if (TextUtils.isEmpty(systemImgUrl)) {
            systemImgUrl = getConfigValue(Constants.PREF_SYSTEM_IMG_URL, "http://www.mall.example/");
        }
        return systemImgUrl;
    }

    /**
     * Always prefixes the system image base and has no check for an absolute URL, unlike
     * toFullImgUrl.
     */
    public static String toSystemImgUrl(String img) {
        return getSystemImgUrl() + img;
    }

    /**
     * 主要用于 Retrofit baseUrl 方法
     * @return getSiteUrl() + getApiUrl()
     */
    public static String getBaseUrl() {
        return getSiteUrl() + getApiUrl();
    }

	public static String buildApiUrl(String path) {
		// The path is appended as given, so it must not start with "/" or the result gets a double
		// slash.
		return getSiteUrl() + getApiUrl() + path;
	}

	public static String getTribeFullUrl() {
        // Unlike the main site, this default is already a complete API URL;
        // RetrofitManager.createTribeService uses it directly as the base URL.
        if (TextUtils.isEmpty(tribeFullUrl)) {
            tribeFullUrl = getConfigValue(Constants.PREF_TRIBE_FULL_URL, "http://tribe.mall.example/index.php/_BUSINESS/Api/");
        }
        return tribeFullUrl;
    }
    public static String getTribeSiteUrl() {
        if (TextUtils.isEmpty(tribeSiteUrl))
            tribeSiteUrl = getConfigValue(Constants.PREF_TRIBE_SITE_URL, "http://tribe.mall.example/");
        return tribeSiteUrl;
    }

    public static String getTribeApiUrl() {
        if (TextUtils.isEmpty(tribeApiUrl)) {
            tribeApiUrl = getConfigValue(Constants.PREF_TRIBE_API_URL, AppConfig.API_PATH_PREFIX);
        }
        return tribeApiUrl;
    }
	
	/*
     * 读取综合配置数据
     */
    private static String getConfigValue(String key, String def) {
        // Reads the default "share" file, the same file applyVersionControl writes, which is what
        // lets a stored address outlive the process.
        return SharedPrefs.open(SimpleApplication.getInstance()).getString(key, def);
    }

    public static String getToken() {
        // Held only in memory; setUserInfo fills it, so it stays null after a restart until
        // setUserInfo or setToken runs again.
        return token;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }
}
