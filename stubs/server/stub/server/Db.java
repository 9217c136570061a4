// Part of the backend stand-in (stub.server): the in-memory state, seeded from seed.json and seed2.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables are JSON arrays of records stored with the keys the app's beans use; "settings" is one object.
 * Seed files sit on the classpath at /stub/server/; "@base@" in them becomes the base URL, and the string
 * "@now@" or "@now+86400000@" (quotes included) becomes the epoch ms number of now plus the offset.
 */
public final class Db {
    private static final Pattern NOW = Pattern.compile("\"@now([+-]\\d+)?@\"");
    private static Db instance;

    private final JsonObject data = new JsonObject();
    private final String base;

    private Db(String base) {
        this.base = base;
        load("/stub/server/seed.json");
        load("/stub/server/seed2.json");
        if (!data.has("settings")) {
            data.add("settings", new JsonObject());
        }
    }

    /** The one instance (seeded for the default port when the server has not been started). */
    public static synchronized Db get() {
        if (instance == null) {
            instance = new Db("http://127.0.0.1:8080/");
        }
        return instance;
    }

    /** Called by Server.start: the state is made (once) with the base URL the server answers on. */
    static synchronized Db start(String base) {
        if (instance == null) {
            instance = new Db(base);
        }
        return instance;
    }

    private void load(String resource) {
        InputStream in = Db.class.getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        String text = now(read(in).replace("@base@", base));
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement old = data.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                    old.getAsJsonObject().add(s.getKey(), s.getValue());
                }
            } else {
                data.add(e.getKey(), e.getValue());
            }
        }
    }

    /** "@now@" and "@now+ms@" / "@now-ms@" (with their quotes) become epoch ms numbers relative to now. */
    private static String now(String text) {
        Matcher m = NOW.matcher(text);
        StringBuffer out = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            m.appendReplacement(out, String.valueOf(now + (m.group(1) == null ? 0 : Long.parseLong(m.group(1)))));
        }
        m.appendTail(out);
        return out.toString();
    }

    static String read(InputStream in) {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    static byte[] bytes(InputStream in) {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table, created empty when missing. */
    public synchronized JsonArray table(String name) {
        JsonElement t = data.get(name);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            data.add(name, t);
        }
        return t.getAsJsonArray();
    }

    /** The first record whose key equals value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** All records whose key equals value (compared as strings), in table order. */
    public synchronized List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String v = String.valueOf(value);
        for (JsonObject o : all(table)) {
            if (v.equals(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** All records of the table (the live objects), in table order. */
    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** 1 + the largest "id" in the table (1 for an empty table). */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject o : all(table)) {
            max = Math.max(max, (int) num(o, "id", 0));
        }
        return max + 1;
    }

    /** Adds the record, giving it the next "id" when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) {
            rec.addProperty("id", nextId(table));
        }
        table(table).add(rec);
        return rec;
    }

    public JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** The base URL, ends in "/". */
    public String base() {
        return base;
    }

    /** The record's value as a string, null when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The record's value as a number, def when missing, null or not a number. */
    public static double num(JsonObject o, String key, double def) {
        String s = str(o, key);
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
