// Part of the backend stand-in (stub.server): one parsed request {mid, sig, aut, prm, cod, name}.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Req {
    public final String name;
    public final int cod;
    public final JsonObject prm;
    public final String aut;

    Req(String name, int cod, JsonObject prm, String aut) {
        this.name = name;
        this.cod = cod;
        this.prm = prm == null ? new JsonObject() : prm;
        this.aut = aut == null ? "" : aut;
    }

    /** The user the aut resolves to, else Refused("请先登录"). */
    public JsonObject user() throws Refused {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new Refused("请先登录");
        }
        return u;
    }

    /** The user the aut resolves to, or null for an empty or unknown aut. */
    public JsonObject userOrNull() {
        if (aut.isEmpty()) {
            return null;
        }
        Db db = Db.get();
        JsonObject t = db.find("tokens", "aut", aut);
        return t == null ? null : db.find("users", "id", t.get("user_id").getAsString());
    }

    /** The prm value, or null when missing or JSON null. */
    public JsonElement get(String key) {
        JsonElement e = prm.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The prm value as a string, null when missing or null. */
    public String str(String key) {
        JsonElement e = get(key);
        if (e == null) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String key, int def) {
        try {
            String s = str(key);
            return s == null || s.trim().isEmpty() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        try {
            String s = str(key);
            return s == null || s.trim().isEmpty() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The prm object under key (e.g. filter), empty when missing. */
    public JsonObject obj(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The prm array under key as strings (e.g. effect_list), empty when missing. */
    public List<String> strs(String key) {
        return strs(prm, key);
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (!x.isJsonNull()) {
                    out.add(x.getAsString());
                }
            }
        }
        return out;
    }

    /** The slice [index, index+count) of the list, from prm index (default 0) and count (default 10). */
    public <T> List<T> page(List<T> all) {
        int from = Math.max(0, num("index", 0));
        int count = Math.max(0, num("count", 10));
        int to = (int) Math.min((long) from + count, all.size());
        return from >= to ? new ArrayList<T>() : new ArrayList<>(all.subList(from, to));
    }
}
