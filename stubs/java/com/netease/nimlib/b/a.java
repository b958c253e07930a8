// Stand-in for the NetEase NIM SDK's local word checker (com.netease.nimlib.b.a, a name the SDK
// ships obfuscated), built by the sources' LocalAntiSpam: one per operate, holding that operate's
// keys from every thesaurus.
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;

final class a {

    /** The operate that replaces each key found with the replacement. */
    private static final int REPLACE = 1;

    private final int operate;
    private final List<Thesaurus.ThesaurusKey> keys;

    a(int operate, List<Thesaurus.ThesaurusKey> keys) {
        this.operate = operate;
        this.keys = keys;
    }

    /** Null when the text holds none of the keys. */
    LocalAntiSpamResult a(String text, String replacement) {
        String result = text;
        boolean found = false;
        for (Thesaurus.ThesaurusKey key : keys) {
            if (key.getKey() != null && !key.getKey().isEmpty() && result.contains(key.getKey())) {
                found = true;
                if (operate == REPLACE) {
                    result = result.replace(key.getKey(), replacement);
                }
            }
        }
        return found ? new LocalAntiSpamResult(operate, result) : null;
    }
}
