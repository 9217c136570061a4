// Part of the backend stand-in (stub.server): the claimable coupons (platform and merchant) and claiming one.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * coupons {id, coupon_type 1 platform / 2 merchant, coupon_name, merchant_id (type 2), city_id (type 1, 0 = every
 * city), full_price, reduce_price, valid_date (days after claiming), stock}. A claim adds a user_coupons record.
 */
final class CouponActions {
    static final long DAY = 24 * 3600 * 1000L;

    private CouponActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("GetHomeWelfareAction", CouponActions::welfare);
        m.put("GetMerchantCouponListAction", CouponActions::merchantCoupons);
        m.put("GetCouponInfoAction", r -> view(coupon(r.str("id"))));
        m.put("ReceiveCouponAction", CouponActions::receive);
    }

    static JsonObject coupon(String id) throws Refused {
        JsonObject c = Db.get().find("coupons", "id", id);
        if (c == null) {
            throw new Refused("优惠券不存在");
        }
        return c;
    }

    /** Still in stock (no stock key = unlimited). */
    static boolean claimable(JsonObject c) {
        return !c.has("stock") || Db.num(c, "stock", 0) > 0;
    }

    /** A copy of the coupon with its merchant's name. */
    static JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject m = Db.get().find("merchants", "id", Db.str(c, "merchant_id"));
        if (m != null) {
            v.add("merchant_name", m.get("merchant_name"));
        }
        return v;
    }

    /** The city's claimable coupons: platform ones for the city (or every city), then its merchants'. */
    private static Object welfare(Req r) {
        String city = String.valueOf(r.num("city_id", 1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.get().all("coupons")) {
            JsonObject m = Db.get().find("merchants", "id", Db.str(c, "merchant_id"));
            boolean here = Db.num(c, "coupon_type", 0) == 1
                    ? "0".equals(Db.str(c, "city_id")) || city.equals(Db.str(c, "city_id"))
                    : m != null && city.equals(Db.str(m, "city_id"));
            if (here && claimable(c)) {
                out.add(view(c));
            }
        }
        return r.get("count") == null ? out : r.page(out);
    }

    /** A page of the merchant's claimable coupons. */
    private static Object merchantCoupons(Req r) throws Refused {
        JsonObject m = MerchantActions.merchant(r.str("merchant_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.get().where("coupons", "merchant_id", m.get("id"))) {
            if (claimable(c)) {
                out.add(view(c));
            }
        }
        return r.page(out);
    }

    /** The coupon becomes the user's (one per user), valid for valid_date days; stock goes down by one. */
    private static Object receive(Req r) throws Refused {
        JsonObject user = r.user();
        JsonObject c = coupon(r.str("coupont_id"));
        Db db = Db.get();
        for (JsonObject uc : db.where("user_coupons", "user_id", Db.str(user, "id"))) {
            if (Db.str(c, "id").equals(Db.str(uc, "coupon_id"))) {
                throw new Refused("您已领取过该优惠券");
            }
        }
        if (!claimable(c)) {
            throw new Refused("优惠券已领完");
        }
        if (c.has("stock")) {
            c.addProperty("stock", (int) Db.num(c, "stock", 0) - 1);
        }
        JsonObject v = view(c);
        long now = System.currentTimeMillis();
        JsonObject uc = new JsonObject();
        uc.addProperty("id", db.nextId("user_coupons"));
        uc.add("user_id", user.get("id"));
        uc.add("coupon_id", c.get("id"));
        for (String k : new String[]{"coupon_type", "coupon_name", "merchant_id", "merchant_name", "full_price", "reduce_price"}) {
            if (v.has(k)) {
                uc.add(k, v.get(k));
            }
        }
        uc.addProperty("deadline", now + (long) Db.num(c, "valid_date", 30) * DAY);
        uc.addProperty("state", 0);
        uc.addProperty("add_time", now);
        db.insert("user_coupons", uc);
        return null;
    }
}
