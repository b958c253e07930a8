/*
 * Wraps one SharedPreferences file for plain string, int and boolean access, and names keys stored
 * there. Each getInstance call builds a new wrapper over the file, which is "share" unless a name
 * is given, with mode 0 unless a mode is passed. Writes go through apply. Every method tolerates a
 * null context: writes then do nothing and reads return the caller's default.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {
    /**
     * Key names only; the class writes and reads them under whatever file the instance was opened
     * on.
     */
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
    public static final String KEY_OFFER_PERSON_NUM = "offer_person_num";

    private static SharePreferencesUtil sharedInstance;

    /**
     * Null when the instance was built with a null context; every accessor checks this before
     * touching it.
     */
    private SharedPreferences preferences;

    public static SharePreferencesUtil getInstance(Context context) {
        return getInstance(context, 0);
    }

    /**
     * Returns a new object on every call; separate instances on the same name share data only
     * through Context.getSharedPreferences.
     */
    public synchronized static SharePreferencesUtil getInstance(Context context, int mode) {
        return new SharePreferencesUtil(context, mode);
    }

    public synchronized static SharePreferencesUtil getInstance(Context context, String name) {
        return getInstance(context, name, 0);
    }

    public synchronized static SharePreferencesUtil getInstance(Context context, String name, int mode) {
        return new SharePreferencesUtil(context, name, mode);
    }


    private SharePreferencesUtil(Context context, int mode) {
        if (context != null) {
            // The unnamed forms always use the file "share".
            this.preferences = context.getSharedPreferences("share", mode);
        }
    }

    private SharePreferencesUtil(Context context, String name, int mode) {
        if (context != null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // following get on the same file already sees the value.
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

    public String getString(String key, String defaultValue) {
        // The default is taken up front, so it is also the result when no preferences are
        // available.
        String stringValue = defaultValue;
        if (preferences != null) {
            stringValue = preferences.getString(key, defaultValue);
        }
        return stringValue;
    }

    /**
     * Returns a boxed Integer holding either the stored value or the default.
     */
    public Integer getInt(String key, int defaultValue) {
        int intValue = defaultValue;
        if (preferences != null) {
            intValue = preferences.getInt(key, defaultValue);
        }
        return intValue;
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        Boolean booleanValue = defaultValue;
        if (preferences != null) {
            booleanValue = preferences.getBoolean(key, defaultValue);
        }
        return booleanValue;
    }
}
