package common.me.zjy.muyin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.me.zjy.base.app.App;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.Db;
import stub.server.Server;

/**
 * Starts the backend stand-in once and points the app at it (the muyin.server and muyin.weather settings)
 * before any app class reads them; tests touch {@link #URL} in a static initialiser or @BeforeClass.
 */
public final class Backend {
    public static final String URL = start();
    public static final String PHONE = "13800000000";

    private static String start() {
        String url = Server.start(0);
        System.setProperty("muyin.server", url);
        System.setProperty("muyin.weather", url + "v5/weather");
        return url;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sends one action to the backend as the app does and returns the answer's envelope. */
    public static JsonObject post(String name, JsonObject prm, String aut) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("name", name);
        req.addProperty("cod", 0);
        req.addProperty("aut", aut);
        req.add("prm", prm);
        Request r = new Request.Builder().url(URL + "Main")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(r).execute().body().string()).getAsJsonObject();
    }

    /** Logs the phone in with the code the backend "sent" and keeps the token and phone in App, as login does. */
    public static String login(String phone) throws Exception {
        JsonObject prm = new JsonObject();
        prm.addProperty("phonenum", phone);
        post("GetLoginSMSCodeAction", prm, "");
        prm.addProperty("sms_code", Db.get().find("sms", "phone", phone).get("code").getAsString());
        String aut = post("UserLoginAction", prm, "").getAsJsonObject("pld").get("aut").getAsString();
        App.getInstance().setAut(aut);
        App.getInstance().setPhone(phone);
        return aut;
    }

    private Backend() {
    }
}
