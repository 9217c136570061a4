// Part of the backend stand-in (stub.server): user coupons, points, profile, messages, consults and push state.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * user_coupons (see CouponActions; a points coupon carries score_coupon_id instead of coupon_id).
 * score_coupons {id, score, coupon_type, coupon_name, merchant_id (type 2), full_price, reduce_price, valid_date}.
 * score_logs {id, user_id, reason, change_score, add_time}. messages {id, user_id, type 0 system / 1 coupon / 2 order,
 * content (JSON text {text, data}), is_read, add_time}. consults (see seed.json) {content_id, user_id, ask, answer,
 * answertime, addtime}. The push switches sys_msg_state, order_notice_state, coupon_expire_notice_state are on the user.
 */
final class UserActions {
    private static final String[] PUSH = {"sys_msg_state", "order_notice_state", "coupon_expire_notice_state"};
    private static final String[] PUSH_BEAN = {"sysMsgState", "orderNoticeState", "couponExpireNoticeState"};

    private UserActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("GetUserCouponListAction", UserActions::couponsAt);
        m.put("GetUserMerchantCouponListAction", UserActions::merchantCoupons);
        m.put("GetPlatformCouponListAction", UserActions::platformCoupons);
        m.put("GetScoreCouponListAction", r -> r.page(Db.get().all("score_coupons")));
        m.put("DrawScoreCouponAction", UserActions::draw);
        m.put("GetScoreLogListAction", r -> r.page(newest(Db.get().where("score_logs", "user_id", id(r)), "add_time")));
        m.put("GetUserInfoAction", UserActions::info);
        m.put("UpdateUserInfoAction", UserActions::update);
        m.put("GetPushStateAction", UserActions::pushState);
        m.put("SetPushStateAction", UserActions::setPushState);
        m.put("GetMsgListAction", UserActions::messages);
        m.put("SetMsgReadAction", UserActions::read);
        m.put("ClearAllMsgAction", UserActions::clear);
        m.put("GetUserConsultListAction", UserActions::consulted);
        m.put("GetUserConsultInfoAction", UserActions::questions);
        m.put("UserConsultAction", UserActions::ask);
        m.put("GetEvaluateListAction", UserActions::evaluations);
    }

    private static String id(Req r) throws Refused {
        return Db.str(r.user(), "id");
    }

    private static List<JsonObject> newest(List<JsonObject> l, String key) {
        l.sort(MerchantActions.by(key, -1));
        return l;
    }

    // ---- coupons and points ----

    /** The user's unused coupons of the given type (0 any), with string ids; expired ones only when asked. */
    private static List<JsonObject> coupons(String user, int type, boolean expired) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : Db.get().where("user_coupons", "user_id", user)) {
            if (Db.num(c, "state", 0) == 0 && (type == 0 || Db.num(c, "coupon_type", 0) == type)
                    && (expired || OrderActions.time(c, "deadline") > now)) {
                JsonObject v = c.deepCopy();
                v.addProperty("id", Db.str(c, "id"));
                if (c.has("merchant_id")) {
                    v.addProperty("merchant_id", Db.str(c, "merchant_id"));
                }
                out.add(v);
            }
        }
        out.sort(MerchantActions.by("deadline", 1));
        return out;
    }

    /** The coupons the user can use now at the merchant: its own and the platform's. */
    private static Object couponsAt(Req r) throws Refused {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons(id(r), 0, false)) {
            if (Db.num(c, "coupon_type", 0) == 1 || Db.str(c, "merchant_id").equals(r.str("merchant_id"))) {
                out.add(c);
            }
        }
        return r.page(out);
    }

    /** The user's merchant coupons grouped by merchant {merchant_id, merchant_name, coupon_list}, paged by group. */
    private static Object merchantCoupons(Req r) throws Refused {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : coupons(id(r), 2, true)) {
            JsonObject g = groups.get(Db.str(c, "merchant_id"));
            if (g == null) {
                g = new JsonObject();
                g.add("merchant_id", c.get("merchant_id"));
                g.add("merchant_name", c.get("merchant_name"));
                g.add("coupon_list", new JsonArray());
                groups.put(Db.str(c, "merchant_id"), g);
            }
            g.getAsJsonArray("coupon_list").add(c);
        }
        return r.page(new ArrayList<>(groups.values()));
    }

    /** The user's platform coupons, expired ones included (the screen marks them). */
    private static Object platformCoupons(Req r) throws Refused {
        return r.page(coupons(id(r), 1, true));
    }

    /** The points coupon becomes the user's for its points; the change is logged. */
    private static Object draw(Req r) throws Refused {
        JsonObject user = r.user();
        Db db = Db.get();
        JsonObject sc = db.find("score_coupons", "id", r.str("id"));
        if (sc == null) {
            throw new Refused("优惠券不存在");
        }
        int cost = (int) Db.num(sc, "score", 0);
        int score = (int) Db.num(user, "score", 0);
        if (score < cost) {
            throw new Refused("积分不足");
        }
        long now = System.currentTimeMillis();
        user.addProperty("score", score - cost);
        JsonObject log = new JsonObject();
        log.add("user_id", user.get("id"));
        log.addProperty("reason", "兑换" + Db.str(sc, "coupon_name"));
        log.addProperty("change_score", -cost);
        log.addProperty("add_time", now);
        db.insert("score_logs", log);
        JsonObject uc = new JsonObject();
        uc.addProperty("id", db.nextId("user_coupons"));
        uc.add("user_id", user.get("id"));
        uc.add("score_coupon_id", sc.get("id"));
        for (String k : new String[]{"coupon_type", "coupon_name", "merchant_id", "full_price", "reduce_price"}) {
            if (sc.has(k)) {
                uc.add(k, sc.get(k));
            }
        }
        JsonObject m = db.find("merchants", "id", Db.str(sc, "merchant_id"));
        if (m != null) {
            uc.add("merchant_name", m.get("merchant_name"));
        }
        uc.addProperty("deadline", now + (long) Db.num(sc, "valid_date", 30) * CouponActions.DAY);
        uc.addProperty("state", 0);
        uc.addProperty("add_time", now);
        db.insert("user_coupons", uc);
        return null;
    }

    // ---- profile and push switches ----

    private static Object info(Req r) throws Refused {
        JsonObject u = r.user();
        JsonObject pld = new JsonObject();
        for (String k : new String[]{"phone_num", "nickname", "head", "score", "level", "birthday"}) {
            pld.addProperty(k, Db.str(u, k));
        }
        return pld;
    }

    /** Stores the birthday, head and nickname sent (a field left out keeps its value). */
    private static Object update(Req r) throws Refused {
        JsonObject u = r.user();
        for (String k : new String[]{"birthday", "head", "nickname"}) {
            if (r.str(k) != null) {
                u.addProperty(k, r.str(k));
            }
        }
        return null;
    }

    /** The three switches, under the action's keys and the bean's camelCase names. */
    private static Object pushState(Req r) throws Refused {
        JsonObject u = r.user();
        JsonObject pld = new JsonObject();
        for (int i = 0; i < PUSH.length; i++) {
            int on = (int) Db.num(u, PUSH[i], 1);
            pld.addProperty(PUSH[i], on);
            pld.addProperty(PUSH_BEAN[i], on);
        }
        return pld;
    }

    private static Object setPushState(Req r) throws Refused {
        JsonObject u = r.user();
        for (String k : PUSH) {
            if (r.str(k) != null) {
                u.addProperty(k, r.num(k, 1) == 0 ? 0 : 1);
            }
        }
        return null;
    }

    // ---- messages ----

    /** The user's messages, newest first, paged; a missing login is refused. */
    private static Object messages(Req r) throws Refused {
        JsonObject user = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject msg : newest(Db.get().where("messages", "user_id", Db.str(user, "id")), "add_time")) {
            JsonObject v = msg.deepCopy();
            v.addProperty("user_msg_id", Db.str(msg, "id"));
            out.add(v);
        }
        return r.page(out);
    }

    private static Object read(Req r) throws Refused {
        JsonObject msg = Db.get().find("messages", "id", r.str("user_msg_id"));
        if (msg == null || !Db.str(msg, "user_id").equals(id(r))) {
            throw new Refused("消息不存在");
        }
        msg.addProperty("is_read", 1);
        return null;
    }

    private static Object clear(Req r) throws Refused {
        String user = id(r);
        for (Iterator<?> it = Db.get().table("messages").iterator(); it.hasNext(); ) {
            if (user.equals(Db.str((JsonObject) it.next(), "user_id"))) {
                it.remove();
            }
        }
        return null;
    }

    // ---- consults ----

    /** The articles the user asked about {id, title, head, addtime of the latest question}; without a login none. */
    private static Object consulted(Req r) {
        JsonObject user = r.userOrNull();
        Map<String, JsonObject> out = new LinkedHashMap<>();
        if (user == null) {
            return new ArrayList<>();
        }
        for (JsonObject q : newest(Db.get().where("consults", "user_id", Db.str(user, "id")), "addtime")) {
            JsonObject a = Db.get().find("articles", "id", Db.str(q, "content_id"));
            if (a != null && !out.containsKey(Db.str(a, "id"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Db.str(a, "id"));
                v.add("title", a.get("title"));
                v.add("head", a.get("head"));
                v.add("addtime", q.get("addtime"));
                out.put(Db.str(a, "id"), v);
            }
        }
        return r.page(new ArrayList<>(out.values()));
    }

    /** A page of the article's questions with their answers, newest first. */
    private static Object questions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : newest(Db.get().where("consults", "content_id", r.str("id")), "addtime")) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"ask", "answer", "answertime", "addtime"}) {
                if (q.has(k)) {
                    v.add(k, q.get(k));
                }
            }
            out.add(v);
        }
        return r.page(out);
    }

    private static Object ask(Req r) throws Refused {
        JsonObject user = r.user();
        String ask = r.str("ask");
        JsonObject a = Db.get().find("articles", "id", r.str("id"));
        if (a == null) {
            throw new Refused("内容不存在");
        }
        if (ask == null || ask.trim().isEmpty()) {
            throw new Refused("请输入问题");
        }
        JsonObject q = new JsonObject();
        q.add("content_id", a.get("id"));
        q.add("user_id", user.get("id"));
        q.addProperty("ask", ask.trim());
        q.addProperty("addtime", System.currentTimeMillis());
        Db.get().insert("consults", q);
        return null;
    }

    // ---- reviews ----

    /** The user's reviews with their merchant's and service's fields and the order's technician names (a list), newest first. */
    private static Object evaluations(Req r) throws Refused {
        JsonObject user = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : newest(Db.get().where("evaluations", "user_id", Db.str(user, "id")), "add_time")) {
            JsonObject v = e.deepCopy();
            v.addProperty("merchant_id", Db.str(e, "merchant_id"));
            v.add("head", user.get("head"));
            v.add("nickname", user.get("nickname"));
            v.addProperty("is_vip", (int) Db.num(user, "is_vip", 0));
            JsonObject m = Db.get().find("merchants", "id", Db.str(e, "merchant_id"));
            if (m != null) {
                v.add("merchant_name", m.get("merchant_name"));
                v.add("merchant_head", m.get("head"));
                v.addProperty("is_aut", (int) Db.num(m, "aut", 0));
                v.addProperty("merchant_score", MerchantActions.merchantView(m, null).get("score").getAsDouble());
            }
            JsonObject s = Db.get().find("services", "id", Db.str(e, "service_id"));
            if (s != null) {
                v.add("service_name", s.get("service_name"));
                v.add("duration", s.get("duration"));
            }
            JsonObject o = Db.get().find("orders", "id", Db.str(e, "order_id"));
            JsonArray names = new JsonArray();
            for (JsonElement t : o == null ? new JsonArray() : OrderActions.view(o).getAsJsonArray("technician_list")) {
                names.add(Db.str(t.getAsJsonObject(), "technician_name"));
            }
            v.add("technician_name", names);
            out.add(v);
        }
        return r.page(out);
    }
}
