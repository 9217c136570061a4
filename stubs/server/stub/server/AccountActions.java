// Part of the backend stand-in (stub.server): login by SMS code, logout and push device registration.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/** Tables: sms {phone, code, time}, users, tokens {aut, user_id, add_time}, devices {device_id, device_type, user_id}. */
final class AccountActions {
    /** An SMS code is good for ten minutes. */
    static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountActions() {
    }

    static void register(Map<String, Action> m) {
        m.put("GetLoginSMSCodeAction", AccountActions::smsCode);
        m.put("UserLoginAction", AccountActions::login);
        m.put("UserLogoutAction", AccountActions::logout);
        m.put("SendAliPushDeviceIdAction", AccountActions::device);
        m.put("SendAllConsumerPushDeviceIdAction", AccountActions::device);
    }

    /** Makes a 6-digit code for the phone and "sends" it on standard output. */
    static Object smsCode(Req r) throws Refused {
        String phone = r.str("phonenum");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        phone = phone.trim();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Db db = Db.get();
        JsonObject sms = db.find("sms", "phone", phone);
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("phone", phone);
            db.table("sms").add(sms);
        }
        sms.addProperty("code", code);
        sms.addProperty("time", System.currentTimeMillis());
        System.out.println("SMS " + phone + " " + code);
        return null;
    }

    /** Checks the code, creates the user on first login and answers a new aut. */
    static Object login(Req r) throws Refused {
        String phone = r.str("phonenum") == null ? "" : r.str("phonenum").trim();
        Db db = Db.get();
        JsonObject sms = db.find("sms", "phone", phone);
        if (sms == null || !Db.str(sms, "code").equals(r.str("sms_code"))) {
            throw new Refused("验证码错误");
        }
        if (System.currentTimeMillis() - (long) Db.num(sms, "time", 0) > CODE_LIFE) {
            throw new Refused("验证码已过期，请重新获取");
        }
        db.table("sms").remove(sms);
        JsonObject user = db.find("users", "phone_num", phone);
        if (user == null) {
            user = newUser(phone);
        }
        JsonObject token = new JsonObject();
        token.addProperty("aut", UUID.randomUUID().toString().replace("-", ""));
        token.add("user_id", user.get("id"));
        token.addProperty("add_time", System.currentTimeMillis());
        db.table("tokens").add(token);
        JsonObject pld = new JsonObject();
        pld.add("aut", token.get("aut"));
        return pld;
    }

    private static JsonObject newUser(String phone) {
        Db db = Db.get();
        JsonObject u = new JsonObject();
        u.addProperty("id", db.nextId("users"));
        u.addProperty("phone_num", phone);
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("head", db.base() + "img/head_default.png");
        u.addProperty("score", 0);
        u.addProperty("level", "1");
        u.addProperty("is_vip", 0);
        u.addProperty("sys_msg_state", 1);
        u.addProperty("order_notice_state", 1);
        u.addProperty("coupon_expire_notice_state", 1);
        u.addProperty("add_time", System.currentTimeMillis());
        return db.insert("users", u);
    }

    /** Revokes the aut the request carries. */
    static Object logout(Req r) {
        JsonArray tokens = Db.get().table("tokens");
        for (Iterator<?> it = tokens.iterator(); it.hasNext(); ) {
            if (r.aut.equals(Db.str((JsonObject) it.next(), "aut"))) {
                it.remove();
            }
        }
        return null;
    }

    /** Keeps the push device id in "devices", and on the user when the aut resolves to one. */
    static Object device(Req r) {
        String id = r.str("device_id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        Db db = Db.get();
        JsonObject d = db.find("devices", "device_id", id);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_id", id);
            db.table("devices").add(d);
        }
        d.addProperty("device_type", r.num("device_type", 1));
        JsonObject user = r.userOrNull();
        if (user != null) {
            d.add("user_id", user.get("id"));
            user.addProperty("push_device_id", id);
        }
        return null;
    }
}
