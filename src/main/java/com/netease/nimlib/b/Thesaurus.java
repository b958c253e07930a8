/*
 * Parses one entry of the word-list JSON: its name, operate, match and config, plus its "keys"
 * array. Each key becomes a ThesaurusKey and is sorted into one of three lists by its effective
 * operate. LocalAntiSpam reads getOperate and the three lists to build its checkers.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Thesaurus {
    private int operate;
    private String name;
    private int match;
    private String config;
    private List<ThesaurusKey> typeOneKeys = new ArrayList<>();
    private List<ThesaurusKey> typeTwoKeys = new ArrayList<>();
    private List<ThesaurusKey> typeThreeKeys = new ArrayList<>();

    public Thesaurus(JSONObject js) {
        if (js == null) {
            return;
        }
        try {
            name = js.optString("name");
            operate = js.optInt("operate");
            match = js.optInt("match");
            config = js.optString("config");
            // getJSONArray throws when "keys" is missing or is not an array. The catch then ends
            // parsing with the fields above set and all three lists empty.
            JSONArray keysArray = js.getJSONArray("keys");
            if (keysArray == null) {
                return;
            }
            ThesaurusKey key;
            for (int i=0; i < keysArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object. That key keeps
                // operate 0 and is dropped by the switch below.
                key = new ThesaurusKey(keysArray.optJSONObject(i), match, operate, config);
                // Keys whose effective operate is not 1, 2 or 3 are silently discarded.
                switch (key.getOperate()) {
                    case 1:
                        typeOneKeys.add(key);
                        break;
                    case 2:
                        typeTwoKeys.add(key);
                        break;
                    case 3:
                        typeThreeKeys.add(key);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final int getOperate() {
        return operate;
    }

    public final List<ThesaurusKey> getTypeOneKeys() {
        return typeOneKeys;
    }

    public final List<ThesaurusKey> getTypeTwoKeys() {
        return typeTwoKeys;
    }

    public final List<ThesaurusKey> getTypeThreeKeys() {
        return typeThreeKeys;
    }

    /**
     * Holds one key word with its match, operate and config. Each value is inherited from the
     * owning thesaurus when the key's own value is 0 or empty.
     */
    static final class ThesaurusKey {
        private String key;
        private int match = 0;
        private int operate = 0;
        private String config = "";

        public ThesaurusKey(JSONObject js, int match, int operate, String config) {
            if (js == null) {
                return;
            }
            try {
                // A missing "key" throws before the other fields are read, so that entry keeps
                // operate 0 and Thesaurus discards it.
                key = js.getString("key");
                this.match = js.optInt("match");
                this.operate = js.optInt("operate");
                this.config = js.optString("config");
                // fall back to the thesaurus-level values when the key has none
                this.match = this.match == 0 ? match : this.match;
                this.operate = this.operate == 0 ? operate : this.operate;
                this.config = TextUtils.isEmpty(this.config) ? config : this.config;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public final String getKey() {
            return key;
        }

        public final int getMatch() {
            return match;
        }

        public final int getOperate() {
            return operate;
        }
    }
}
