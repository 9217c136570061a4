/*
 * Robolectric tests of the account screens against the stub server. Each test drives real
 * activities by clicking views and filling in fields, and waits with Backend.await for the app's
 * asynchronous answers. It then checks the views, the values App keeps, the intents started and
 * the rows stored in Db. Backend.login puts a phone into the logged-in state and returns its
 * token. Each test uses its own phone number, so the user rows of different tests stay apart.
 */
package common.me.zjy.muyin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.LXKFDialog;
import common.me.zjy.base.dialog.TakePhotoDialog;
import common.me.zjy.base.dialog.TakeSexDialog;
import common.me.zjy.muyin.callback.LoginCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

/** The Me tab, login, settings, profile, push switches, about and agreement. */
public class AccountTest extends AppTest {
    // ---- helpers ----

    static JsonObject user(String phone) {
        // The stub server's users row for that phone, read after an action to see what the app
        // stored.
        return Db.get().find("users", "phone_num", phone);
    }

    /**
     * Opens MainActivity and switches to the fourth tab, which holds the account rows.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.radiobutton_select_4));
        // Empties the queue of started intents, so the next read after a click sees that click's
        // intent and not one from startup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened (permissions and the like)
        }
        return main;
    }

    // ---- FourFragment ----

    @Test
    public void meTabLoggedOutSendsToLogin() {
        MainActivity main = meTab();
        // When logged out, the login prompt shows and the profile block is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_userinfo).getVisibility());
        // Each of these rows, the prompt included, must lead to the login screen instead of its
        // own page.
        for (int id : new int[]{R.id.iv_set, R.id.tv_jf, R.id.tv_pj, R.id.tv_kq, R.id.tv_login}) {
            click(main.findViewById(id));
            assertEquals(LoginAboutActivity.class.getName(), started(main));
        }
    }

    @Test
    public void meTabLoggedInShowsProfileAndOpensRows() throws Exception {
        Backend.login(Backend.PHONE);
        MainActivity main = meTab();
        JsonObject u = user(Backend.PHONE);
        // The nickname fills in only after the profile answer arrives, so the test waits for it
        // before reading the other fields.
        Backend.await(() -> text(main, R.id.tv_nickname).equals(Db.str(u, "nickname")));
        // The level is shown with a V in front: level 3 appears as "V3".
        assertEquals("V" + Db.str(u, "level"), text(main, R.id.tv_level));
        // The answer's score and phone are also stored in App.
        assertEquals(Db.str(u, "score"), App.getInstance().getScore());
        assertEquals(Backend.PHONE, App.getInstance().getPhone());
        // rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.iv_set, R.id.tv_jf, R.id.tv_pj, R.id.tv_kq, R.id.wdxx, R.id.tv_wdts};
        Class<?>[] screens = {FourSetActivity.class, WDJFActivity.class, WDPJActivity.class, WDKQActivity.class,
                WDXXActivity.class, WDTSActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void contactServiceDialsAndInviteShares() {
        MainActivity main = meTab();
        String phone = Db.str(Db.get().settings(), "service_phone");
        // The service phone reaches App from the settings answer, so the dialog is opened only
        // after it has arrived.
        Backend.await(() -> phone.equals(App.getInstance().getservice_phone()));
        click(main.findViewById(R.id.tv_lkf));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LXKFDialog && d.isShowing());
        assertEquals(phone, ((TextView) d.findViewById(R.id.tv_service_phone)).getText().toString());
        // Confirming opens the dialer rather than placing a call, so the number arrives as a tel:
        // URI.
        click(d.findViewById(R.id.tv_ok));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        click(main.findViewById(R.id.tv_yqhy));
        // The invite goes through a chooser that wraps the ACTION_SEND intent, which carries the
        // fixed subject and a text containing the download page link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("约个钟", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/manager/page/download_page.html"));
    }

    // ---- LoginAboutActivity, XYActivity ----

    @Test
    public void loginWithTheSmsCode() {
        // This number is used only by this test, so its sms row can be found without clashing with
        // other tests.
        String phone = "13900000101";
        LoginAboutActivity a = Robolectric.buildActivity(LoginAboutActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.tv_xm)).setText(phone);
        click(a.findViewById(R.id.tv_yzm));
        // Waits until the stub server has stored the code it sent for this phone.
        Backend.await(() -> Db.get().find("sms", "phone", phone) != null);
        TextView yzm = a.findViewById(R.id.tv_yzm);
        assertFalse(yzm.isEnabled());
        assertEquals("60S", yzm.getText().toString());
        // Advancing the main looper by 61 seconds runs the whole 60-second countdown, after which
        // the button is enabled again and reads 重新获取.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", yzm.getText().toString());
        assertTrue(yzm.isEnabled());

        ((EditText) a.findViewById(R.id.tv_xx)).setText(Db.str(Db.get().find("sms", "phone", phone), "code"));
        // The code is taken from the stub server's sms row, as a user would read it from the
        // message.
        click(a.findViewById(R.id.tv_to_yk));
        // A non-empty token in App marks the login as done.
        Backend.await(() -> !TextUtils.isEmpty(App.getInstance().getAut()));
        assertEquals(phone, App.getInstance().getPhone());
        assertEquals(MainActivity.class.getName(), started(a));
        // The login screen finishes itself after it starts MainActivity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRefusals() {
        String phone = "13900000102";
        LoginAboutActivity a = Robolectric.buildActivity(LoginAboutActivity.class).setup().get();
        // With the phone field empty, asking for a code is refused with a toast.
        click(a.findViewById(R.id.tv_yzm));
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.tv_xm)).setText(phone);
        click(a.findViewById(R.id.tv_yzm));
        Backend.await(() -> Db.get().find("sms", "phone", phone) != null);
        // A wrong code that is still six digits. With code 999999 the sum 1000000 wraps to 0 and
        // is written as "000000"; with 123456 it becomes "123457".
        String code = Db.str(Db.get().find("sms", "phone", phone), "code");
        ((EditText) a.findViewById(R.id.tv_xx)).setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        ((CompoundButton) a.findViewById(R.id.cb_mm)).setChecked(false);
        // With the agreement box unchecked, the refusal toast appears at once, with no wait for
        // the server.
        click(a.findViewById(R.id.tv_to_yk));
        assertEquals("请先同意星禾注册协议", ShadowToast.getTextOfLatestToast());

        ((CompoundButton) a.findViewById(R.id.cb_mm)).setChecked(true);
        click(a.findViewById(R.id.tv_to_yk));
        // Only the server can judge the code, so this refusal comes after an answer and has to be
        // awaited.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed login leaves the token empty and starts no screen.
        assertEquals("", App.getInstance().getAut());
        assertNull(started(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void loggedInGoesStraightToMain() throws Exception {
        Backend.login(Backend.PHONE);
        // A login that is already held sends this screen straight on to MainActivity.
        LoginAboutActivity a = Robolectric.buildActivity(LoginAboutActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(a));
    }

    @Test
    public void agreementFromLoginAndLoginPrompt() {
        LoginAboutActivity a = Robolectric.buildActivity(LoginAboutActivity.class).setup().get();
        click(a.findViewById(R.id.tv_xy));
        assertEquals(XYActivity.class.getName(), started(a));

        // The agreement screen is opened on its own to check its title, its text and its back
        // arrow.
        XYActivity xy = Robolectric.buildActivity(XYActivity.class).setup().get();
        assertEquals("用户协议", text(xy, R.id.tv_title_top));
        // More than 50 characters shows that the agreement text was loaded rather than left blank.
        assertTrue(text(xy, R.id.tv_content).length() > 50);
        click(xy.findViewById(R.id.iv_bac));
        assertTrue(xy.isFinishing());

        // The login placeholder of a LoadSir page opens the login screen.
        XYActivity page = Robolectric.buildActivity(XYActivity.class).setup().get();
        App.getInstance().setLoadSir(page.findViewById(R.id.tv_content));
        // Swapping the content for the login placeholder puts tv_tologin on screen, which the
        // click below needs.
        App.getInstance().getLoadService().showCallback(LoginCallback.class);
        click(page.findViewById(R.id.tv_tologin));
        assertEquals(LoginAboutActivity.class.getName(), started(page));
    }

    // ---- FourSetActivity ----

    @Test
    public void settingsRowsClearCacheAndLogout() throws Exception {
        // The returned token is kept to show, after logout, that the server no longer accepts it.
        String aut = Backend.login("13900000103");
        FourSetActivity s = Robolectric.buildActivity(FourSetActivity.class).setup().get();
        int[] rows = {R.id.rl_grxx, R.id.rl_xxts, R.id.rl_yhxy, R.id.rl_gywm};
        Class<?>[] screens = {FourSetGRXXActivity.class, FourSetGRXXTSActivity.class, XYActivity.class,
                FourSetGYWMActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(s.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(s));
        }

        // A 100-byte file under the cache dir, which clearing the cache must delete.
        File cached = new File(s.getCacheDir(), "old/picture.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[100]);
        click(s.findViewById(R.id.rl_qchc));
        // The deletion and the toast may come later, so both are awaited before the toast text is
        // checked.
        Backend.await(() -> !cached.exists() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        click(s.findViewById(R.id.rl_tcdq));
        // Logging out empties the token in App, opens the login screen and finishes the settings
        // screen.
        Backend.await(() -> App.getInstance().getAut().isEmpty());
        assertEquals(LoginAboutActivity.class.getName(), started(s));
        assertTrue(s.isFinishing());
        // The old token now gets ret 1 and 请先登录, which shows the logout was also recorded on the
        // server.
        JsonObject ans = Backend.post("GetUserInfoAction", new JsonObject(), aut);
        assertEquals(1, ans.get("ret").getAsInt());
        assertEquals("请先登录", ans.get("msg").getAsString());
    }

    // ---- FourSetGRXXActivity, FourSetGRXXNCActivity ----

    @Test
    public void profileAvatarUpload() throws Exception {
        String phone = "13900000104";
        Backend.login(phone);
        FourSetGRXXActivity p = Robolectric.buildActivity(FourSetGRXXActivity.class).setup().get();
        // Waits for the profile answer; 用户0104 is the stub server's nickname for this phone.
        Backend.await(() -> text(p, R.id.tv_nickname).equals("用户0104"));

        click(p.findViewById(R.id.rl_grxx));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TakePhotoDialog && d.isShowing());
        click(d.findViewById(R.id.rl_wydl)); // 拍照: the gallery
        assertFalse(d.isShowing());
        Intent pick = shadowOf(p).getNextStartedActivity();
        // The chosen option asks for a picked file with ACTION_GET_CONTENT, and the test answers
        // that request itself below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // These bytes are written to a file and returned as the picked image, so the upload can be
        // compared byte for byte.
        File png = new File(p.getFilesDir(), "me.png");
        byte[] bytes = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        try (FileOutputStream o = new FileOutputStream(png)) {
            o.write(bytes);
        }
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The stored head URL is read before the upload, so the wait can tell when it changes.
        String before = Db.str(user(phone), "head");
        Backend.await(() -> !before.equals(Db.str(user(phone), "head")));
        String head = Db.str(user(phone), "head");
        assertTrue(head.startsWith(Backend.URL + "img/"));
        // Downloading the new head URL must give back exactly the bytes that were picked.
        try (java.io.InputStream in = new URL(head).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // Changing the avatar leaves the nickname as it was.
        assertEquals("用户0104", Db.str(user(phone), "nickname"));
    }

    @Test
    public void profileOfARevokedLoginStaysOpen() throws Exception {
        // The token is revoked on the server while App still holds it, so the profile asks for
        // data with a token the server refuses.
        Backend.post("UserLogoutAction", new JsonObject(), Backend.login("13900000107"));
        FourSetGRXXActivity p = open(FourSetGRXXActivity.class, null);
        String shown = text(p, R.id.tv_nickname);
        answered();
        // After the answers, the shown nickname is unchanged and the screen has not been closed.
        assertEquals(shown, text(p, R.id.tv_nickname));
        assertFalse(p.isFinishing());
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void profileNicknameBirthdayRegionAndSex() throws Exception {
        String phone = "13900000105";
        Backend.login(phone);
        FourSetGRXXActivity p = Robolectric.buildActivity(FourSetGRXXActivity.class).setup().get();
        Backend.await(() -> text(p, R.id.tv_nickname).equals("用户0105"));

        // nickname: too long is refused with the code's toast, a good one is saved
        click(p.findViewById(R.id.rl_qchc));
        Intent nc = shadowOf(p).getNextStartedActivity();
        // The nickname row opens FourSetGRXXNCActivity, and its intent is reused here to open that
        // screen.
        assertEquals(FourSetGRXXNCActivity.class.getName(), nc.getComponent().getClassName());
        FourSetGRXXNCActivity n = open(FourSetGRXXNCActivity.class, nc);
        ((EditText) n.findViewById(R.id.et_nickname)).setText("一二三四五六七八九");
        // The name entered has nine characters, one more than the limit of 8 that the toast names.
        click(n.findViewById(R.id.tv_to_yk));
        assertEquals("昵称不能超过8个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("用户0105", Db.str(user(phone), "nickname"));
        assertFalse(n.isFinishing()); // the entry can be corrected
        ((EditText) n.findViewById(R.id.et_nickname)).setText("沐音新名");
        click(n.findViewById(R.id.tv_to_yk));
        assertTrue(n.isFinishing());
        Backend.await(() -> text(p, R.id.tv_nickname).equals("沐音新名"));
        assertEquals("沐音新名", Db.str(user(phone), "nickname"));

        // birthday: the picker's date is stored and shown
        click(p.findViewById(R.id.rl_sr));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheels are year, month and day. The month wheel counts from 1, so 6 is June, while
        // Calendar.MONTH reads 5 because it counts from zero.
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(18);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        Backend.await(() -> text(p, R.id.tb_birthday).contains("1995"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        // The birthday is stored as milliseconds since the epoch and is read back here through
        // Calendar.
        c.setTimeInMillis(Long.parseLong(Db.str(user(phone), "birthday")));
        assertEquals(1995, c.get(java.util.Calendar.YEAR));
        assertEquals(5, c.get(java.util.Calendar.MONTH));
        assertEquals(18, c.get(java.util.Calendar.DAY_OF_MONTH));
        assertTrue(text(p, R.id.tb_birthday).contains("18"));

        // region: three levels from the shipped list
        Backend.await(() -> {
            // isLoaded is private, so it is read by reflection; the region picker has data only
            // once it turns true.
            java.lang.reflect.Field f = FourSetGRXXActivity.class.getDeclaredField("isLoaded");
            f.setAccessible(true);
            return f.getBoolean(p);
        });
        click(p.findViewById(R.id.rl_yhxy));
        View content = p.findViewById(android.R.id.content);
        // The region picker is drawn inside the activity's content view rather than as a dialog,
        // so its wheels are searched for there.
        List<NumberPicker> region = all(content, NumberPicker.class);
        assertEquals("四川省", region.get(0).getDisplayedValues()[0]);
        // Choosing 1 on the city and county wheels must come out as 四川省绵阳市游仙区 once confirmed.
        region.get(1).setValue(1);
        region.get(2).setValue(1);
        click(withText(content, "确定"));
        assertEquals("四川省绵阳市游仙区", text(p, R.id.tv_dq));

        // sex: the dialog shows
        click(p.findViewById(R.id.rl_xxts));
        // Only the appearance of the sex dialog is checked; no choice is made in it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TakeSexDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- FourSetGRXXTSActivity ----

    @Test
    public void pushSwitchesShowAndStore() throws Exception {
        String phone = "13900000106";
        Backend.login(phone);
        // The user row is changed before the screen opens, so its answer has the system switch off
        // while the other two stay on.
        user(phone).addProperty("sys_msg_state", 0);
        FourSetGRXXTSActivity t = Robolectric.buildActivity(FourSetGRXXTSActivity.class).setup().get();
        CompoundButton xt = t.findViewById(R.id.sb_xttx), dd = t.findViewById(R.id.sb_ddtx), kq = t.findViewById(R.id.sb_kqtx);
        // The switches start unchecked: wait for one the answer checks, then read the others.
        Backend.await(() -> dd.isChecked());
        assertFalse(xt.isChecked());
        assertTrue(kq.isChecked());

        // Unchecking the order switch stores 0 for order_notice_state and leaves the other two
        // states as they were.
        dd.setChecked(false);
        Backend.await(() -> Db.num(user(phone), "order_notice_state", 1) == 0);
        assertEquals(0, (int) Db.num(user(phone), "sys_msg_state", 1));
        assertEquals(1, (int) Db.num(user(phone), "coupon_expire_notice_state", 0));

        // A new screen reads the stored states back: coupon expiry on, order notices off.
        FourSetGRXXTSActivity again = Robolectric.buildActivity(FourSetGRXXTSActivity.class).setup().get();
        CompoundButton kq2 = again.findViewById(R.id.sb_kqtx);
        Backend.await(() -> kq2.isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sb_ddtx)).isChecked());
    }

    // ---- FourSetGYWMActivity ----

    @Test
    public void aboutShowsVersionAndOpensAgreement() throws Exception {
        FourSetGYWMActivity g = Robolectric.buildActivity(FourSetGYWMActivity.class).setup().get();
        assertEquals("关于我们", text(g, R.id.tv_title_top));
        // The version string comes from the installed package, so the screen must show that same
        // value.
        String version = g.getPackageManager().getPackageInfo(g.getPackageName(), 0).versionName;
        assertFalse(TextUtils.isEmpty(version));
        assertTrue(text(g, R.id.tv_version).contains(version));
        // The agreement link on the about screen also opens XYActivity.
        click(g.findViewById(R.id.tv_yhxy));
        assertEquals(XYActivity.class.getName(), started(g));
    }
}
