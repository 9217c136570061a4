// Part of the backend stand-in (stub.server): merchant lists and rankings, merchant detail, services,
// technicians and evaluations.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MerchantActions {
    private MerchantActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("GetMerchantListAction", MerchantActions::merchantList);
        m.put("GetHomeVIPAction#230014", r -> ranking(r, 230014));
        m.put("GetHomeVIPAction#230015", r -> ranking(r, 230015));
        m.put("GetHomeVIPAction#230016", r -> ranking(r, 230016));
        m.put("GetHomeVIPAction", r -> ranking(r, 230014));
        m.put("GetMerchantInfoAction", r -> merchantView(merchant(r.str("id")), null));
        m.put("GetMerchantServiceListAction", MerchantActions::serviceList);
        m.put("GetMerchantServiceInfoAction", r -> serviceView(service(r.str("service_id"))));
        m.put("GetMerchantEvaluateListAction", MerchantActions::merchantEvaluations);
        m.put("GetMerchantServiceEvaluateListAction", MerchantActions::serviceEvaluations);
        m.put("GetTechnicianListAction", MerchantActions::technicianList);
        m.put("GetTechnicianInfoAction", MerchantActions::technicianInfo);
    }

    static JsonObject merchant(String id) throws Refused {
        JsonObject m = Db.get().find("merchants", "id", id);
        if (m == null) {
            throw new Refused("商家不存在");
        }
        return m;
    }

    static JsonObject service(String id) throws Refused {
        JsonObject s = Db.get().find("services", "id", id);
        if (s == null) {
            throw new Refused("服务不存在");
        }
        return s;
    }

    // ---- merchant lists ----

    /** A page of the city's merchants, searched, filtered and sorted by sort_type. */
    private static Object merchantList(Req r) {
        String key = r.str("search_key") == null ? "" : r.str("search_key").trim();
        JsonObject filter = r.obj("filter");
        double[] from = position(r, r.num("city", 1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Db.get().where("merchants", "city_id", r.num("city", 1))) {
            List<JsonObject> services = Db.get().where("services", "merchant_id", m.get("id"));
            if (matches(m, services, key) && filtered(services, filter)) {
                out.add(merchantView(m, from));
            }
        }
        out.sort(order(r.num("sort_type", 1)));
        return r.page(out);
    }

    /**
     * 1 综合排序 (score weighted by bookings), 2 好评优选 (score), 3 最新发布 (newest), 4 人均低到高, 5 人均高到低,
     * 6 销量最高 (bookings), 7 距离最近 (distance).
     */
    private static Comparator<JsonObject> order(int sortType) {
        switch (sortType) {
            case 2:
                return by("score", -1).thenComparing(by("book_num", -1));
            case 3:
                return by("add_time", -1);
            case 4:
                return by("per_person", 1);
            case 5:
                return by("per_person", -1);
            case 6:
                return by("book_num", -1);
            case 7:
                return by("distance", 1);
            default:
                return Comparator.comparingDouble((JsonObject m) -> -Db.num(m, "score", 0) * Math.log10(10 + Db.num(m, "book_num", 0)));
        }
    }

    static Comparator<JsonObject> by(String key, int sign) {
        return Comparator.comparingDouble(o -> sign * Db.num(o, key, 0));
    }

    /** The search key is found in the name, address, labels, service names or style names. */
    private static boolean matches(JsonObject m, List<JsonObject> services, String key) {
        if (key.isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        text.append(Db.str(m, "merchant_name")).append(Db.str(m, "location")).append(Db.str(m, "label"));
        for (JsonObject s : services) {
            text.append(Db.str(s, "service_name")).append(name("styles", s, "style_id", "style_name"));
        }
        return text.toString().contains(key);
    }

    /** filter.style and filter.manipulation: one of the services has it; effect_list, part_list: any of them. */
    private static boolean filtered(List<JsonObject> services, JsonObject filter) {
        String style = Db.str(filter, "style");
        String manipulation = Db.str(filter, "manipulation");
        List<String> effects = Req.strs(filter, "effect_list");
        List<String> parts = Req.strs(filter, "part_list");
        return (style == null || has(services, "style_id", Collections.singletonList(style)))
                && (manipulation == null || has(services, "manipulation_id", Collections.singletonList(manipulation)))
                && (effects.isEmpty() || has(services, "effect_ids", effects))
                && (parts.isEmpty() || has(services, "part_ids", parts));
    }

    private static boolean has(List<JsonObject> services, String key, List<String> wanted) {
        for (JsonObject s : services) {
            List<String> values = s.has(key) && s.get(key).isJsonArray() ? Req.strs(s, key) : Collections.singletonList(Db.str(s, key));
            for (String w : wanted) {
                if (values.contains(trimNum(w))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "3.0" (a number sent through Gson as a double) is the id "3". */
    private static String trimNum(String s) {
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** GetHomeVIPAction: 230014 VIP merchants, 230015 by bookings, 230016 by score; nearest first among equals. */
    private static Object ranking(Req r, int cod) {
        int city = r.num("city_id", 1);
        double[] from = position(r, city);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Db.get().where("merchants", "city_id", city)) {
            if (cod != 230014 || Db.num(m, "is_vip", 0) == 1) {
                out.add(merchantView(m, from));
            }
        }
        Comparator<JsonObject> near = by("distance", 1);
        out.sort(cod == 230015 ? by("book_num", -1).thenComparing(near)
                : cod == 230016 ? by("score", -1).thenComparing(near) : near);
        return r.get("count") == null ? out : r.page(out);
    }

    /** The sent latitude/longitude, else the city's centre. */
    private static double[] position(Req r, Object city) {
        double lat = r.dbl("latitude", Double.NaN);
        double lng = r.dbl("longitude", Double.NaN);
        return Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0) ? centre(city) : new double[]{lat, lng};
    }

    private static double[] centre(Object city) {
        JsonObject c = Db.get().find("cities", "id", city);
        return c == null ? null : new double[]{Db.num(c, "latitude", 0), Db.num(c, "longitude", 0)};
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- merchant and service views ----

    /**
     * A copy of the merchant with the computed fields: score and favorable_rate from its evaluations,
     * style_name_list from its services, coupon/is_coupon and full_price/reduce_price from its best claimable
     * coupon, distance (metres) from the given point (or from the city centre when null).
     */
    static JsonObject merchantView(JsonObject m, double[] from) {
        JsonObject v = m.deepCopy();
        List<JsonObject> evals = Db.get().where("evaluations", "merchant_id", m.get("id"));
        v.addProperty("score", score(evals, Db.num(m, "score", 0)));
        v.addProperty("favorable_rate", rate(evals));
        JsonArray styles = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject s : Db.get().where("services", "merchant_id", m.get("id"))) {
            String style = name("styles", s, "style_id", "style_name");
            if (style != null && seen.add(style)) {
                styles.add(style);
            }
        }
        v.add("style_name_list", styles);
        JsonObject coupon = bestCoupon(m);
        v.addProperty("coupon", coupon == null ? 0 : 1);
        v.addProperty("is_coupon", coupon == null ? 0 : 1);
        if (coupon != null) {
            v.add("full_price", coupon.get("full_price"));
            v.add("reduce_price", coupon.get("reduce_price"));
        }
        if (from == null) {
            from = centre(Db.str(m, "city_id"));
        }
        if (from != null) {
            v.addProperty("distance", Math.round(metres(from[0], from[1], Db.num(m, "latitude", 0), Db.num(m, "longitude", 0))));
        }
        return v;
    }

    /** The merchant's claimable coupon with the largest reduction, or null. */
    private static JsonObject bestCoupon(JsonObject m) {
        JsonObject best = null;
        for (JsonObject c : Db.get().where("coupons", "merchant_id", m.get("id"))) {
            if (CouponActions.claimable(c) && (best == null || Db.num(c, "reduce_price", 0) > Db.num(best, "reduce_price", 0))) {
                best = c;
            }
        }
        return best;
    }

    /** The dictionary name for the record's id key (e.g. style_id -> styles.style_name), or null. */
    static String name(String table, JsonObject record, String idKey, String nameKey) {
        return Db.str(Db.get().find(table, "id", Db.str(record, idKey)), nameKey);
    }

    private static JsonArray names(String table, JsonObject record, String idsKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (String id : Req.strs(record, idsKey)) {
            String n = Db.str(Db.get().find(table, "id", id), nameKey);
            if (n != null) {
                out.add(n);
            }
        }
        return out;
    }

    /** A copy of the service with its dictionary names and the time of its latest booking (nearly_time_ago). */
    static JsonObject serviceView(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.addProperty("style_name", name("styles", s, "style_id", "style_name"));
        v.addProperty("manipulation_name", name("manipulations", s, "manipulation_id", "manipulation_name"));
        v.add("effect_names", names("effects", s, "effect_ids", "effect_name"));
        v.add("part_names", names("parts", s, "part_ids", "part_name"));
        double last = 0;
        for (JsonObject o : Db.get().where("orders", "service_id", s.get("id"))) {
            last = Math.max(last, Db.num(o, "order_time", 0));
        }
        v.addProperty("nearly_time_ago", last > 0 ? String.valueOf((long) last) : "");
        return v;
    }

    private static Object serviceList(Req r) throws Refused {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Db.get().where("services", "merchant_id", merchant(r.str("merchant_id")).get("id"))) {
            out.add(serviceView(s));
        }
        JsonObject o = new JsonObject();
        o.add("service_list", Server.GSON.toJsonTree(r.page(out)));
        return o;
    }

    // ---- evaluations ----

    /** Average score (one decimal) of the evaluations, def when there are none. */
    static double score(List<JsonObject> evals, double def) {
        if (evals.isEmpty()) {
            return def;
        }
        double sum = 0;
        for (JsonObject e : evals) {
            sum += Db.num(e, "score", 0);
        }
        return Math.round(sum * 10 / evals.size()) / 10.0;
    }

    /** Good reviews (score 4-5) in percent of all, one decimal; 0 without reviews. */
    static double rate(List<JsonObject> evals) {
        int good = count(evals, 4);
        return evals.isEmpty() ? 0 : Math.round(good * 1000.0 / evals.size()) / 10.0;
    }

    /** Evaluations in the group of sort_type: 3 with pictures, 4 good (4-5), 5 bad (1-2); others all. */
    private static boolean in(JsonObject e, int sortType) {
        int score = (int) Db.num(e, "score", 0);
        switch (sortType) {
            case 3:
                return !jsonList(Db.str(e, "imgs")).isEmpty();
            case 4:
                return score >= 4;
            case 5:
                return score <= 2;
            default:
                return true;
        }
    }

    /** The strings of a JSON-in-a-string array (e.g. imgs), empty when missing or malformed. */
    static List<String> jsonList(String json) {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement x : JsonParser.parseString(json).getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } catch (RuntimeException e) {
            return out;
        }
        return out;
    }

    private static int count(List<JsonObject> evals, int sortType) {
        int n = 0;
        for (JsonObject e : evals) {
            n += in(e, sortType) ? 1 : 0;
        }
        return n;
    }

    /**
     * The page of evaluations for sort_type (1 all, best first; 2 newest first; 3 with pictures; 4 good; 5 bad)
     * with the group counts, score, favorable_rate and super_opponent (percent of the city's merchants scoring lower).
     */
    private static JsonObject evaluations(Req r, List<JsonObject> evals) {
        int sortType = r.num("sort_type", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : evals) {
            if (in(e, sortType)) {
                list.add(evaluationView(e));
            }
        }
        list.sort(sortType == 1 ? by("score", -1).thenComparing(by("add_time", -1)) : by("add_time", -1));
        JsonObject o = new JsonObject();
        o.add("evaluate_list", Server.GSON.toJsonTree(r.page(list)));
        o.addProperty("total_num", evals.size());
        o.addProperty("favorable_num", count(evals, 4));
        o.addProperty("imgs_num", count(evals, 3));
        o.addProperty("negative_num", count(evals, 5));
        o.addProperty("favorable_rate", rate(evals));
        return o;
    }

    /** The evaluation with the reviewer's head, nickname and is_vip and the service's fields. */
    private static JsonObject evaluationView(JsonObject e) {
        JsonObject v = e.deepCopy();
        JsonObject u = Db.get().find("users", "id", Db.str(e, "user_id"));
        if (u != null) {
            v.add("head", u.get("head"));
            v.add("nickname", u.get("nickname"));
            v.addProperty("is_vip", (int) Db.num(u, "is_vip", 0));
        }
        JsonObject s = Db.get().find("services", "id", Db.str(e, "service_id"));
        if (s != null) {
            v.add("service_name", s.get("service_name"));
            v.add("service_head", s.get("service_head"));
            v.add("duration", s.get("duration"));
            v.addProperty("healthcare_style_name", name("styles", s, "style_id", "style_name"));
            v.addProperty("massage_manipulation_name", name("manipulations", s, "manipulation_id", "manipulation_name"));
        }
        return v;
    }

    private static Object merchantEvaluations(Req r) throws Refused {
        JsonObject m = merchant(r.str("merchant_id"));
        JsonObject o = evaluations(r, Db.get().where("evaluations", "merchant_id", m.get("id")));
        double score = merchantView(m, null).get("score").getAsDouble();
        o.addProperty("score", score);
        o.addProperty("super_opponent", superOpponent(m, score));
        return o;
    }

    private static Object serviceEvaluations(Req r) throws Refused {
        JsonObject s = service(r.str("service_id"));
        JsonObject m = merchant(Db.str(s, "merchant_id"));
        List<JsonObject> evals = Db.get().where("evaluations", "service_id", s.get("id"));
        JsonObject o = evaluations(r, evals);
        double score = score(evals, merchantView(m, null).get("score").getAsDouble());
        o.addProperty("score", score);
        o.addProperty("super_opponent", superOpponent(m, score));
        return o;
    }

    /** Percent of the other merchants in the merchant's city that score below the given score. */
    static int superOpponent(JsonObject m, double score) {
        int lower = 0;
        int others = 0;
        for (JsonObject o : Db.get().where("merchants", "city_id", Db.str(m, "city_id"))) {
            if (!Db.str(o, "id").equals(Db.str(m, "id"))) {
                others++;
                lower += merchantView(o, null).get("score").getAsDouble() < score ? 1 : 0;
            }
        }
        return others == 0 ? 100 : lower * 100 / others;
    }

    // ---- technicians ----

    /** The service's technicians, each with wait_time as the app's lists read it: "0" free at select_time, "1" booked. */
    private static Object technicianList(Req r) throws Refused {
        JsonObject s = service(r.str("service_id"));
        long at = (long) r.dbl("select_time", System.currentTimeMillis());
        long length = (long) Db.num(s, "duration", 60) * 60000L;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Db.get().where("technicians", "merchant_id", Db.str(s, "merchant_id"))) {
            if (Req.strs(t, "service_ids").contains(Db.str(s, "id"))) {
                JsonObject v = t.deepCopy();
                v.addProperty("wait_time", waitMinutes(Db.str(t, "id"), at, length) > 0 ? "1" : "0");
                out.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("technician_list", Server.GSON.toJsonTree(r.page(out)));
        return o;
    }

    /** Minutes from at until the technician has length ms free, by the orders (state 0 or 1) that name them. */
    static long waitMinutes(String technician, long at, long length) {
        long start = at;
        for (boolean moved = true; moved; ) {
            moved = false;
            for (JsonObject o : Db.get().all("orders")) {
                double state = Db.num(o, "state", -1);
                if ((state == 0 || state == 1) && Req.strs(o, "technician_ids").contains(technician)) {
                    long from = (long) Db.num(o, "appointment_time", 0);
                    long to = from + (long) Db.num(o, "duration", 0) * 60000L;
                    if (from < start + length && start < to) {
                        start = to;
                        moved = true;
                    }
                }
            }
        }
        return (start - at + 59999) / 60000;
    }

    private static Object technicianInfo(Req r) throws Refused {
        JsonObject t = Db.get().find("technicians", "id", r.str("technician_id"));
        if (t == null) {
            throw new Refused("技师不存在");
        }
        return t;
    }
}
