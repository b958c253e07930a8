/*
 * Thin wrapper over Android SharedPreferences. open(context) uses a file named "share", while the
 * name overloads use a named file. Each open call builds a new wrapper, and Android returns the
 * same underlying preferences object for a given name within a process. A null context leaves
 * preferences null, which makes every write a no-op and every read return its default. Writes use
 * apply, which updates memory at once and saves to disk in the background.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePrefs 统一处理工具
 */
public class SharedPrefs {

    /**
     * Keys are plain strings stored on disk; changing a value here loses data saved under the old
     * one.
     */
    public static final String KEY_IMEI = "imei";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_MAC = "mac";
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_MODEL = "model";
    public static final String KEY_RELEASE = "release";

    public static final String KEY_APP_VERSION_INFO = "app_version_info";
    public static final String KEY_APP_NUMBER_UPDATES_HINT = "app_number_updates_hint";
    public static final String KEY_APP_NUMBER_UPDATES_VERSION = "app_number_updates_version";
    public static final String KEY_TIP_VERSION_LIST = "tip_version_list";
    public static final String KEY_LOCAL_CITY = "local_city";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_WHITE_LIST = "white_list";
    public static final String KEY_SITE_URL = "site_url";
    public static final String KEY_SITE_NAME = "site_name";
    public static final String KEY_STATIONS = "stations";
    public static final String KEY_SITE_HISTORY = "siteHistory";
    public static final String KEY_IS_AGREE = "isAgree";
    public static final String KEY_DEVICE_LOG = "device_log";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_API_TOKEN = "api_token";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_LOGIN_METHOD = "login_method";
    public static final String KEY_USER_SIMPLE_INFO = "userSimpleInfo";
    public static final String KEY_WX_ACCESS_TOKEN = "WXGetAccessToken";
    public static final String KEY_WX_USER_INFO = "WXUserInfo";
    public static final String KEY_LOCAL_CAR_LIST = "LocalCarList";
    public static final String KEY_IS_CHECK = "is_check";

    public static final String KEY_SEARCH_HISTORY = "searchHistory";

    /**
     * 报价人数
     */
    public static final String KEY_OFFER_PERSON_NUM = "offer_person_num";
    public static final String KEY_THEME_GRAY = "is_set_theme_gray";
    private SharedPreferences preferences;

    /**
     * MODE_PRIVATE on the "share" file; AppConfig keeps its server addresses here.
     */
    public static SharedPrefs open(Context context) {
        return SharedPrefs.open(context, Context.MODE_PRIVATE);
    }

    /**
     * The synchronization only guards construction; the wrapper's reads and writes are not
     * synchronized.
     */
    public static synchronized SharedPrefs open(Context context, int mode) {
        return new SharedPrefs(context, mode);
    }

    /**
     * AppConfig and UrlFilter pass the key itself as the file name, so the user info and the
     * whitelist each get their own file.
     */
    public static synchronized SharedPrefs open(Context context, String name) {
        return SharedPrefs.open(context, name, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefs open(Context context, String name, int mode) {
        return new SharedPrefs(context, name, mode);
    }

    private SharedPrefs(Context context, int mode) {
        if (context != null)
            preferences = context.getSharedPreferences("share", mode);
    }

    private SharedPrefs(Context context, String name, int mode) {
        if (context != null)
            preferences = context.getSharedPreferences(name, mode);
    }

    /**
     * apply does not report failure, and the value is visible to getString straight away even
     * before it reaches disk.
     */
    public void putString(String key, String value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public void putInt(String key, int value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public String getString(String key, String defValue) {
        if (preferences != null) {
            return preferences.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * Returns a boxed Integer; without preferences it simply boxes defValue.
     */
    public Integer getInt(String key, int defValue) {
        if (preferences != null) {
            return preferences.getInt(key, defValue);
        }
        return defValue;
    }

    /**
     * defValue is unboxed when preferences exist, so it must be non-null in that case or a
     * NullPointerException is thrown.
     */
    public Boolean getBoolean(String key, Boolean defValue) {
        if (preferences != null) {
            return preferences.getBoolean(key, defValue);
        }
        return defValue;
    }

    /**
     * Null when the wrapper was opened with a null context.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
