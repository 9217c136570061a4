// Part of the backend stand-in (stub.server): stands in for the HeWeather v5 weather service (GET /v5/weather).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Answers {"HeWeather5":[{basic, now, daily_forecast, aqi, status}]} from the seed table "weather". */
final class Weather {
    private Weather() {
    }

    static void weather(HttpExchange ex) throws IOException {
        String city = Server.query(ex).get("city");
        JsonObject w = city == null ? null : Db.get().find("weather", "city", trim(city));
        JsonObject entry = new JsonObject();
        if (w == null) {
            entry.addProperty("status", "unknown city");
        } else {
            entry.add("basic", obj("city", Db.str(w, "city")));
            entry.add("now", obj("cond", obj("txt", Db.str(w, "cond"))));
            JsonObject tmp = obj("max", Db.str(w, "max"));
            tmp.addProperty("min", Db.str(w, "min"));
            // Only today's maximum and minimum go into daily_forecast, as a single entry, whereas
            // the HeWeather service lists several forecast days with more fields each.
            JsonArray daily = new JsonArray();
            daily.add(obj("tmp", tmp));
            entry.add("daily_forecast", daily);
            entry.add("aqi", obj("city", obj("qlty", Db.str(w, "qlty"))));
            entry.addProperty("status", "ok");
        }
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject out = new JsonObject();
        out.add("HeWeather5", list);
        Server.send(ex, 200, "application/json; charset=utf-8", Server.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** "成都市" and "成都" name the same city. */
    private static String trim(String city) {
        String c = city.trim();
        return c.endsWith("市") && c.length() > 1 ? c.substring(0, c.length() - 1) : c;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonObject) {
            o.add(key, (JsonObject) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }
}
