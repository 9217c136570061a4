// Part of the backend stand-in (stub.server): startup page, home page, cities, filters and content (articles).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeActions {
    private HomeActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("GetStartupPageAction", r -> Db.get().settings().get("startup"));
        m.put("GetServicePhoneAction", r -> setting("service_phone"));
        m.put("GetRefundRateAction", r -> (int) Db.num(Db.get().settings(), "refund_rate", 0));
        m.put("GetSysDateTimeAction", HomeActions::dateTime);
        m.put("GetHomeNavListAction", r -> Db.get().table("styles"));
        m.put("GetHomeExtendAction", r -> orEmpty(Db.get().settings().get("extend")));
        m.put("GetHomeBannerAction", r -> Db.get().where("banners", "city_id", r.num("city_id", 1)));
        m.put("GetCityListAction", r -> Db.get().table("cities"));
        m.put("GetSearchFilterListAction", HomeActions::filters);
        m.put("GetWaterfallFlowContentAction", r -> r.page(articles(false)));
        m.put("GetChoiceContentAction", r -> articles(true));
        m.put("GetContentInfoAction", HomeActions::contentInfo);
    }

    private static JsonObject setting(String key) {
        JsonObject o = new JsonObject();
        o.add(key, Db.get().settings().get(key));
        return o;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonObject() : e;
    }

    private static Object dateTime(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", System.currentTimeMillis());
        return o;
    }

    /** The four dictionaries of the filter panel. */
    private static Object filters(Req r) {
        Db db = Db.get();
        JsonObject o = new JsonObject();
        o.add("style_list", db.table("styles"));
        o.add("effect_list", db.table("effects"));
        o.add("manipulation_list", db.table("manipulations"));
        o.add("part_list", db.table("parts"));
        return o;
    }

    /** Articles newest first; only the featured ones (choice 1) when asked. */
    private static List<JsonObject> articles(boolean choice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Db.get().all("articles")) {
            if (!choice || Db.num(a, "choice", 0) == 1) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject a) -> -Db.num(a, "addtime", 0)));
        return out;
    }

    /** One article; each fetch counts a read. */
    private static Object contentInfo(Req r) throws Refused {
        JsonObject a = Db.get().find("articles", "id", r.str("id"));
        if (a == null) {
            throw new Refused("内容不存在");
        }
        a.addProperty("read_count", (long) Db.num(a, "read_count", 0) + 1);
        return a;
    }
}
