// Stand-in for iFlytek's speech SDK settings store (com.iflytek.cloud.a.a, a name the SDK ships
// obfuscated), called by the sources' com.iflytek.cloud.a files: numbers kept in the app's shared
// preferences.
package com.iflytek.cloud.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a {

    private final SharedPreferences preferences;

    private a(Context context) {
        preferences = context.getSharedPreferences("iflytek_settings", Context.MODE_PRIVATE);
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** Reads a number. */
    public long a(String key, long def) {
        return preferences.getLong(key, def);
    }

    /** Saves a number. */
    public void a_6(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
