// Part of the backend stand-in (stub.server): booking, orders, payment and after-sales actions.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * orders {id, order_no, user_id, merchant_id, service_id, technician_ids, appointment_time, order_time, duration,
 * person_count, full_price, reduce_price, actual_price, user_coupon_id, contact_number, customer_name, customer_sex,
 * remark, state (-2 refunded, -1 cancelled, 0 to pay, 1 to use, 2 used), is_evaluation, is_invoice, invoice,
 * is_sale_service, pay_type, pay_time, verify_code, verify_time, refund_money, refund_time, is_technician (as booked:
 * 1 by technicians, 0 by people)}.
 * after_sales {id, user_id, order_id, complaint, cantact_number, reply, state 0 open / 1 handled, is_read, add_time}.
 * Payment is never confirmed here: PayOrderAction only prepares what the payment SDKs are handed.
 */
final class OrderActions {
    private static final long MINUTE = 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair alipayKey;

    private OrderActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("CreatePreOrderAction", OrderActions::create);
        m.put("PayOrderAction", OrderActions::pay);
        m.put("GetOrderListAction", OrderActions::list);
        m.put("GetOrderInfoAction", r -> view(order(r, r.str("order_id") != null ? r.str("order_id") : r.str("id"))));
        m.put("CancelPayedOrderAction", OrderActions::refund);
        m.put("ApplySaleServiceAction", OrderActions::applySale);
        m.put("ApplyInvoiceAction", OrderActions::invoice);
        m.put("EvaluateOrderAction", OrderActions::evaluate);
        m.put("GetAfterSalesServiceListAction", OrderActions::afterSales);
        m.put("GetAfterSalesServiceInfoAction", r -> afterSale(r, false));
        m.put("SetAfterSalesServiceReadAction", r -> afterSale(r, true));
    }

    /** The user's order with that id, else refused. */
    static JsonObject order(Req r, String id) throws Refused {
        JsonObject o = Db.get().find("orders", "id", id);
        if (o == null || !Db.str(o, "user_id").equals(Db.str(r.user(), "id"))) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    static int state(JsonObject o) {
        return (int) Db.num(o, "state", 0);
    }

    static long time(JsonObject o, String key) {
        return (long) Db.num(o, key, 0);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- booking and payment ----

    /** Checks the service, slot, technicians or people and coupon, and stores an order to pay. */
    private static Object create(Req r) throws Refused {
        JsonObject user = r.user();
        JsonObject s = MerchantActions.service(r.str("service_id"));
        long at = (long) r.dbl("appointment_time", 0);
        long now = System.currentTimeMillis();
        if (at <= 0) {
            throw new Refused("请选择预约时间");
        }
        if (at < now - 30 * MINUTE) {
            throw new Refused("预约时间已过，请重新选择");
        }
        int duration = (int) Db.num(s, "duration", 60);
        List<String> technicians = r.strs("technicians");
        int persons;
        double full = 0;
        if (!technicians.isEmpty()) {
            for (String id : technicians) {
                JsonObject t = Db.get().find("technicians", "id", id);
                if (t == null || !Req.strs(t, "service_ids").contains(Db.str(s, "id"))) {
                    throw new Refused("技师不存在");
                }
                if (MerchantActions.waitMinutes(id, at, duration * MINUTE) > 0) {
                    throw new Refused("技师" + Db.str(t, "technician_name") + "该时段已被预约");
                }
                full += Db.num(t, "unit_price", 0) * duration;
            }
            persons = technicians.size();
        } else if (Db.num(s, "is_technician", 0) == 1) {
            throw new Refused("请选择技师");
        } else {
            persons = r.num("person_count", 0);
            if (persons < 1) {
                throw new Refused("请选择预约人数");
            }
            full = Db.num(s, "unit_price", 0) * persons;
        }
        full = money(full);
        JsonObject coupon = null;
        if (r.num("use_coupon", 0) == 1 && r.str("coupon_id") != null && !r.str("coupon_id").isEmpty()) {
            coupon = Db.get().find("user_coupons", "id", r.str("coupon_id"));
            if (coupon == null || !Db.str(coupon, "user_id").equals(Db.str(user, "id")) || Db.num(coupon, "state", 0) != 0) {
                throw new Refused("优惠券不可用");
            }
            if (time(coupon, "deadline") < now) {
                throw new Refused("优惠券已过期");
            }
            if (Db.num(coupon, "coupon_type", 1) == 2 && !Db.str(coupon, "merchant_id").equals(Db.str(s, "merchant_id"))) {
                throw new Refused("该优惠券不能在此商家使用");
            }
            if (Db.num(coupon, "full_price", 0) > full) {
                throw new Refused("未满足优惠条件");
            }
        }
        Db db = Db.get();
        JsonObject o = new JsonObject();
        int id = db.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", id));
        o.add("user_id", user.get("id"));
        o.add("merchant_id", s.get("merchant_id"));
        o.add("service_id", s.get("id"));
        JsonArray ids = new JsonArray();
        technicians.forEach(ids::add);
        o.add("technician_ids", ids);
        o.addProperty("appointment_time", at);
        o.addProperty("order_time", now);
        o.addProperty("duration", duration);
        o.addProperty("person_count", persons);
        o.addProperty("is_technician", r.num("is_technician", 0));
        o.addProperty("full_price", full);
        if (coupon != null) {
            int reduce = (int) Db.num(coupon, "reduce_price", 0);
            o.addProperty("reduce_price", reduce);
            o.add("user_coupon_id", coupon.get("id"));
            coupon.addProperty("state", 1);
            coupon.addProperty("order_id", id);
            full = Math.max(0, full - reduce);
        }
        o.addProperty("actual_price", money(full));
        for (String k : new String[]{"contact_number", "customer_name", "remark"}) {
            o.addProperty(k, r.str(k));
        }
        o.addProperty("customer_sex", r.num("customer_sex", 0));
        o.addProperty("state", 0);
        o.addProperty("is_evaluation", 0);
        o.addProperty("is_invoice", 0);
        o.addProperty("is_sale_service", 0);
        db.insert("orders", o);
        JsonObject pld = new JsonObject();
        pld.addProperty("order_id", String.valueOf(id));
        return pld;
    }

    /** pay_type 2: the WeChat APP prepay fields, signed; 1: a signed Alipay order string. The order stays to pay. */
    private static Object pay(Req r) throws Refused {
        JsonObject o = order(r, r.str("order_id"));
        if (state(o) != 0) {
            throw new Refused("订单不是待支付状态");
        }
        int type = r.num("pay_type", 2);
        o.addProperty("pay_type", type);
        JsonObject settings = Db.get().settings();
        String subject = Db.str(MerchantActions.service(Db.str(o, "service_id")), "service_name");
        JsonObject pld = new JsonObject();
        if (type == 2) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", Db.str(settings, "wechat_appid"));
            p.put("partnerid", Db.str(settings, "wechat_mch_id"));
            // The prepayid is made up here from the clock and random hex, while WeChat Pay issues
            // a prepay id in answer to a unified order request, so WeChat never knows of this one.
            p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(8));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", hex(16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            p.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            text.append("key=").append(Db.str(settings, "wechat_key"));
            p.forEach(pld::addProperty);
            pld.addProperty("packageX", p.get("package"));
            pld.addProperty("sign", md5(text.toString()));
            o.addProperty("prepay_id", p.get("prepayid"));
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", Db.str(o, "order_no"));
            biz.addProperty("total_amount", String.format("%.2f", Db.num(o, "actual_price", 0)));
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            biz.addProperty("timeout_express", "10m");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", Db.str(settings, "alipay_app_id"));
            p.put("biz_content", biz.toString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            p.put("version", "1.0");
            StringBuilder signed = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            p.forEach((k, v) -> {
                signed.append(signed.length() == 0 ? "" : "&").append(k).append('=').append(v);
                encoded.append(k).append('=').append(encode(v)).append('&');
            });
            pld.addProperty("alipay", encoded.append("sign=").append(encode(rsa(signed.toString()))).toString());
        }
        return pld;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02X", x));
            }
            return s.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA256withRSA with the stand-in's own key (made once), base64. */
    private static synchronized String rsa(String text) {
        try {
            if (alipayKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = g.generateKeyPair();
            }
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(alipayKey.getPrivate());
            sig.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sig.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- orders ----

    /** order_type absent: all; 0 to pay; 1 to use; 2 used and not reviewed. Newest first, paged. */
    private static Object list(Req r) throws Refused {
        JsonObject user = r.user();
        String type = r.str("order_type");
        int t = type == null ? -9 : r.num("order_type", -9);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Db.get().where("orders", "user_id", Db.str(user, "id"))) {
            boolean in = t == -9 || (t == 2 ? state(o) == 2 && Db.num(o, "is_evaluation", 0) == 0 : state(o) == t);
            if (in) {
                out.add(view(o));
            }
        }
        out.sort(MerchantActions.by("order_time", -1));
        JsonObject pld = new JsonObject();
        pld.add("order_list", Server.GSON.toJsonTree(r.page(out)));
        return pld;
    }

    /** The order with the merchant's and service's fields, its technicians, is_expired and integer full_price. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("id", Db.str(o, "id"));
        v.addProperty("merchant_id", Db.str(o, "merchant_id"));
        v.addProperty("service_id", Db.str(o, "service_id"));
        v.remove("invoice");
        JsonObject m = Db.get().find("merchants", "id", Db.str(o, "merchant_id"));
        if (m != null) {
            v.add("merchant_name", m.get("merchant_name"));
            v.add("service_phone", m.get("service_phone"));
        }
        JsonObject s = Db.get().find("services", "id", Db.str(o, "service_id"));
        if (s != null) {
            v.add("service_name", s.get("service_name"));
            v.add("service_head", s.get("service_head"));
        }
        JsonArray list = new JsonArray();
        for (String id : Req.strs(o, "technician_ids")) {
            JsonObject t = Db.get().find("technicians", "id", id);
            if (t != null) {
                JsonObject x = new JsonObject();
                x.add("technician_name", t.get("technician_name"));
                x.add("unit_price", t.get("unit_price"));
                list.add(x);
            }
        }
        v.add("technician_list", list);
        v.addProperty("full_price", Math.round(Db.num(o, "full_price", 0)));
        long end = time(o, "appointment_time") + (long) Db.num(o, "duration", 0) * MINUTE;
        v.addProperty("is_expired", state(o) == 1 && end < System.currentTimeMillis() ? 1 : 0);
        return v;
    }

    /**
     * A paid, unused order is refunded: in full until an hour before the appointment, after that less the
     * refund rate (percent) of the settings.
     */
    private static Object refund(Req r) throws Refused {
        JsonObject o = order(r, r.str("order_id"));
        if (state(o) != 1) {
            throw new Refused("该订单不能退款");
        }
        long now = System.currentTimeMillis();
        double paid = Db.num(o, "actual_price", 0);
        double rate = time(o, "appointment_time") - now >= 60 * MINUTE ? 0 : Db.num(Db.get().settings(), "refund_rate", 0);
        o.addProperty("refund_money", money(paid * (100 - rate) / 100));
        o.addProperty("refund_time", now);
        o.addProperty("state", -2);
        return null;
    }

    /** An after-sales record for a paid order; the order gets is_sale_service 1. */
    private static Object applySale(Req r) throws Refused {
        JsonObject o = order(r, r.str("order_id"));
        String complaint = r.str("complaint");
        if (complaint == null || complaint.trim().isEmpty()) {
            throw new Refused("请填写投诉内容");
        }
        if (state(o) == 0 || state(o) == -1) {
            throw new Refused("该订单不能申请售后");
        }
        if (Db.num(o, "is_sale_service", 0) == 1) {
            throw new Refused("该订单已申请售后");
        }
        JsonObject a = new JsonObject();
        a.add("user_id", o.get("user_id"));
        a.add("order_id", o.get("id"));
        a.addProperty("complaint", complaint.trim());
        a.addProperty("cantact_number", r.str("cantact_number"));
        a.addProperty("state", 0);
        a.addProperty("is_read", 1);
        a.addProperty("add_time", System.currentTimeMillis());
        Db.get().insert("after_sales", a);
        o.addProperty("is_sale_service", 1);
        return null;
    }

    /** The invoice request is kept on the paid order, which gets is_invoice 1. */
    private static Object invoice(Req r) throws Refused {
        JsonObject o = order(r, r.str("order_id"));
        if (state(o) != 1 && state(o) != 2) {
            throw new Refused("该订单不能开发票");
        }
        if (Db.num(o, "is_invoice", 0) == 1) {
            throw new Refused("该订单已申请发票");
        }
        JsonObject inv = new JsonObject();
        for (String k : new String[]{"invoice_title", "mail_name", "mail_phone", "mail_address"}) {
            inv.addProperty(k, r.str(k));
        }
        inv.addProperty("add_time", System.currentTimeMillis());
        o.add("invoice", inv);
        o.addProperty("is_invoice", 1);
        return null;
    }

    /** The review of a used order joins the merchant's and service's evaluations; the order is marked reviewed. */
    private static Object evaluate(Req r) throws Refused {
        JsonObject o = order(r, r.str("order_id"));
        if (state(o) != 2) {
            throw new Refused("订单完成后才能评价");
        }
        if (Db.num(o, "is_evaluation", 0) == 1) {
            throw new Refused("该订单已评价");
        }
        JsonObject e = new JsonObject();
        e.add("merchant_id", o.get("merchant_id"));
        e.add("service_id", o.get("service_id"));
        e.add("user_id", o.get("user_id"));
        e.add("order_id", o.get("id"));
        e.addProperty("score", Math.max(1, Math.min(5, r.num("score", 5))));
        e.addProperty("content", r.str("content") == null ? "" : r.str("content"));
        JsonArray imgs = new JsonArray();
        MerchantActions.jsonList(r.str("imgs")).forEach(imgs::add);
        e.addProperty("imgs", imgs.toString());
        e.addProperty("reply", "");
        e.addProperty("add_time", System.currentTimeMillis());
        Db.get().insert("evaluations", e);
        o.addProperty("is_evaluation", 1);
        return null;
    }

    // ---- after-sales ----

    /** The user's after-sales records with the order's fields, newest first; a missing login is refused. */
    private static Object afterSales(Req r) throws Refused {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = r.user();
        for (JsonObject a : Db.get().where("after_sales", "user_id", Db.str(user, "id"))) {
            JsonObject v = a.deepCopy();
            v.addProperty("id", Db.str(a, "id"));
            JsonObject o = Db.get().find("orders", "id", Db.str(a, "order_id"));
            if (o != null) {
                JsonObject ov = view(o);
                v.add("service_name", ov.get("service_name"));
                v.add("service_head", ov.get("service_head"));
                v.add("appointment_time", ov.get("appointment_time"));
                v.addProperty("actual_price", Db.str(ov, "actual_price"));
            }
            out.add(v);
        }
        out.sort(MerchantActions.by("add_time", -1));
        return r.page(out);
    }

    /** The user's record by after_sale_id: its complaint and reply; marked read when asked. */
    private static Object afterSale(Req r, boolean read) throws Refused {
        JsonObject user = r.user();
        JsonObject a = Db.get().find("after_sales", "id", r.str("after_sale_id"));
        if (a == null || !Db.str(a, "user_id").equals(Db.str(user, "id"))) {
            throw new Refused("售后记录不存在");
        }
        if (read) {
            a.addProperty("is_read", 1);
            return null;
        }
        JsonObject pld = new JsonObject();
        pld.add("complaint", a.get("complaint"));
        pld.addProperty("reply", Db.str(a, "reply") == null ? "" : Db.str(a, "reply"));
        return pld;
    }
}
