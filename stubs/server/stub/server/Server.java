// Part of the backend stand-in (stub.server): stands in for the app's backend (Router.BURL) and the weather service.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in: POST /Main (the actions), POST /upload/img, GET /img/name, GET /v5/weather.
 * State lives in Db, seeded from seed.json and seed2.json (orders and user data).
 *
 * Seeded ids (seed.json):
 *   cities 1 成都, 2 北京, 3 上海, 4 重庆 (latitude/longitude = the city centre)
 *   styles 1-6, effects 1-6, manipulations 1-5, parts 1-6 (the four filter dictionaries; styles are the nav entries)
 *   merchants 1-14 in 成都 (city_id 1), 15 北京, 16 上海; odd ids price per person (is_technician 0), even ids
 *   by technician (is_technician 1, unit_price per minute); merchant n has services 2n-1 and 2n (1-32)
 *   technicians: merchant n has technicians 2n-1 and 2n (1-32), doing both of its services
 *   users 1 (phone 13800000000, the seeded user), 2-5 (reviewers only)
 *   evaluations 1-30 (merchants 1-6), coupons 1-8 (1-3 platform, 4-8 merchant; 7 is out of stock),
 *   articles 1-8 (1-4 featured), consults 1-6 (questions on articles 1-4), banners 1-5
 * Records that other tables join on: orders use user_id, merchant_id, service_id, technician_ids (list of
 * technician id strings), appointment_time (epoch ms), duration (minutes), state; a technician is busy for an
 * order in state 0 or 1. user_coupons: {id, user_id, coupon_id, coupon_type, coupon_name, merchant_id,
 * merchant_name, full_price, reduce_price, deadline, state 0 unused / 1 used, add_time}.
 */
public final class Server {
    /** The Gson the stand-in answers with; nulls are left out. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Map<String, Action> ACTIONS = new HashMap<>();
    private static HttpServer http;
    private static String base;

    private Server() {
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port 0 = any free port) and returns "http://127.0.0.1:port/".
     * One stand-in per JVM: a second call returns the running one's base URL.
     */
    public static synchronized String start(int port) {
        if (http != null) {
            return base;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Db.start(base);
        HomeActions.register(ACTIONS);
        MerchantActions.register(ACTIONS);
        AccountActions.register(ACTIONS);
        CouponActions.register(ACTIONS);
        OrderActions.register(ACTIONS);
        UserActions.register(ACTIONS);
        http.createContext("/Main", Server::main);
        http.createContext("/upload/img", Media::upload);
        http.createContext("/img/", Media::image);
        http.createContext("/v5/weather", Weather::weather);
        http.start();
        return base;
    }

    /** Starts the stand-in on the port in args[0] (default 8080) and prints the base URL. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static void main(HttpExchange ex) throws IOException {
        JsonObject in;
        try {
            in = JsonParser.parseString(Db.read(ex.getRequestBody())).getAsJsonObject();
        } catch (RuntimeException e) {
            in = new JsonObject();
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer(in)).getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the request envelope through its action and returns the answer envelope. */
    static JsonObject answer(JsonObject in) {
        String name = Db.str(in, "name");
        int cod = (int) Db.num(in, "cod", 0);
        JsonElement prm = in.get("prm");
        Req r = new Req(name, cod, prm != null && prm.isJsonObject() ? prm.getAsJsonObject() : null, Db.str(in, "aut"));
        JsonObject out = new JsonObject();
        out.addProperty("cod", cod);
        out.addProperty("mid", Db.str(in, "mid") == null ? "" : Db.str(in, "mid"));
        out.addProperty("name", name);
        out.addProperty("sig", Db.str(in, "sig") == null ? "" : Db.str(in, "sig"));
        Action a = ACTIONS.get(name + "#" + cod);
        if (a == null) {
            a = ACTIONS.get(name);
        }
        try {
            if (a == null) {
                throw new Refused("未知的请求");
            }
            synchronized (Db.get()) {
                Object pld = a.run(r);
                out.add("pld", GSON.toJsonTree(pld));
            }
            out.addProperty("ret", 0);
            out.addProperty("msg", "成功");
        } catch (Refused e) {
            out.addProperty("ret", 1);
            out.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("ret", 2);
            out.addProperty("msg", "服务器错误");
        }
        return out;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** The query parameters of a GET, URL-decoded. */
    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return out;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                out.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }
}
