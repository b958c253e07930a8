// Stand-in for iFlytek's speech session parameters (com.iflytek.cloud.param.ParamStore): string
// values by key; a whole set comes as "key=value,key=value".
package com.iflytek.cloud.param;

import java.util.HashMap;
import java.util.Map;

public class ParamStore {

    private final Map<String, String> params = new HashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public String getString(String key) {
        return params.get(key);
    }

    /** The value as a number, or def when it is missing or no number. */
    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** False when there was no such key. */
    public boolean remove(String key) {
        return params.remove(key) != null;
    }

    public void clear() {
        params.clear();
    }

    public void parse(String text) {
        for (String pair : text.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }
}
