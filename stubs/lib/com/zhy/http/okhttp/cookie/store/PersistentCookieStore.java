// Stand-in for okhttputils' PersistentCookieStore (not served): cookies kept in SharedPreferences, so they survive restarts.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    // Keyed by domain, path and name, as a new cookie replaces an old one with the same three.
    private final Map<String, Cookie> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // One cookie per entry, stored as name, value, domain, path, expiry on separate lines.
            String[] f = String.valueOf(e.getValue()).split("\n", -1);
            cookies.put(e.getKey(), new Cookie.Builder().name(f[0]).value(f[1]).domain(f[2]).path(f[3])
                    .expiresAt(Long.parseLong(f[4])).build());
        }
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : list) {
            String key = c.domain() + c.path() + "|" + c.name();
            if (c.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, c);
                editor.putString(key, c.name() + "\n" + c.value() + "\n" + c.domain() + "\n" + c.path() + "\n" + c.expiresAt());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : cookies.values()) {
            if (c.expiresAt() >= System.currentTimeMillis() && c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }
}
