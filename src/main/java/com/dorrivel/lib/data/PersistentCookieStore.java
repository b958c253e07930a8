/*
 * Keeps an insertion-ordered in-memory map that mirrors the preferences file. The constructor
 * fills it from disk, and add, remove and removeAll write each change to both copies through
 * apply(). get, getCookies and getURIs read through live(), which first prunes expired cookies
 * from both copies. Each key starts with the host the cookie came from; hostOf recovers it for
 * matching and for the URI list.
 */
package com.dorrivel.lib.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The session cookies of the app's HTTP client, kept across starts in the "cookie_store"
 * preferences (each cookie serialized through SerializableHttpCookie under "host|name;domain;path").
 * Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "cookie_store";
    /**
     * Created once, from the application context, so the store never holds an activity.
     */
    private static PersistentCookieStore instance;

    private final SharedPreferences preferences;
    /**
     * Uses the same keys as the preferences, so one key removes a cookie from both copies.
     */
    private final Map<String, HttpCookie> cookies = new LinkedHashMap<>();

    public static synchronized PersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            instance = new PersistentCookieStore(context.getApplicationContext());
        }
        return instance;
    }

    private PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Values are read back as strings. An entry that fails to decode is left out of memory but
        // stays in the file.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            HttpCookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    private static String key(String host, HttpCookie cookie) {
        // Example: host a.b with cookie sid, domain .a.b and path / gives the key a.b|sid;.a.b;/.
        // A null domain or path becomes the text null. The same cookie name from two hosts gets
        // two keys.
        return host + "|" + cookie.getName() + ";" + cookie.getDomain() + ";" + cookie.getPath();
    }

    private static String hostOf(String key) {
        // Takes everything before the first |, which key() always writes right after the host.
        return key.substring(0, key.indexOf('|'));
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String key = key(uri.getHost(), cookie);
        // An already expired cookie acts as a delete of any stored cookie with the same key and is
        // not saved.
        if (cookie.hasExpired()) {
            cookies.remove(key);
            preferences.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            preferences.edit().putString(key, encode(cookie)).apply();
        }
    }

    /**
     * The cookies set by uri's host, or for a domain that takes in that host.
     */
    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        String host = uri.getHost();
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, HttpCookie> entry : live()) {
            HttpCookie cookie = entry.getValue();
            // A cookie stored under host a.b is returned for a.b. One with domain .a.b is also
            // returned for x.a.b through HttpCookie.domainMatches.
            if (hostOf(entry.getKey()).equalsIgnoreCase(host)
                    || (cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), host))) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, HttpCookie> entry : live()) {
            result.add(entry.getValue());
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (Map.Entry<String, HttpCookie> entry : live()) {
            // The scheme is always http, whatever the cookie was set over. Hosts repeat across
            // keys, so contains() keeps each URI once.
            URI uri = URI.create("http://" + hostOf(entry.getKey()));
            if (!result.contains(uri)) {
                result.add(uri);
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String key = key(uri.getHost(), cookie);
        // The file entry is removed even when memory had none; the return value reflects only the
        // in-memory map.
        preferences.edit().remove(key).apply();
        return cookies.remove(key) != null;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean had = !cookies.isEmpty();
        cookies.clear();
        preferences.edit().clear().apply();
        return had;
    }

    /**
     * The entries whose cookie has not expired; expired ones are removed on the way.
     */
    private List<Map.Entry<String, HttpCookie>> live() {
        List<Map.Entry<String, HttpCookie>> result = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<Map.Entry<String, HttpCookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, HttpCookie> entry = it.next();
            if (entry.getValue().hasExpired()) {
                it.remove();
                editor.remove(entry.getKey());
            } else {
                result.add(entry);
            }
        }
        editor.apply();
        return result;
    }

    private static String encode(HttpCookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableHttpCookie(cookie));
            out.close();
            // Stored as hex text because these preferences hold strings. Signum 1 keeps the number
            // non-negative, so the text has no minus sign.
            return new BigInteger(1, bytes.toByteArray()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static HttpCookie decode(String hex) {
        try {
            byte[] raw = new BigInteger(hex, 16).toByteArray();
            // BigInteger adds a sign byte when the first byte is >= 0x80; serialized data starts
            // with 0xAC, so that byte is dropped.
            int offset = raw.length > 0 && raw[0] == 0 ? 1 : 0;
            // Any failure, such as bad hex, a broken stream or an unknown class, makes decode
            // return null, and the constructor then skips the entry.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(raw, offset, raw.length - offset));
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
