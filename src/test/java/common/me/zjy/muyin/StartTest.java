/*
 * Robolectric tests of the app's start-up and main screens, run against the stub server's Db. They
 * cover the launcher splash with its countdown and picture link, the plain splash, and the
 * MainActivity tabs and double back press. They also cover the arc menu of recent categories,
 * App's activity tracking, the settings and push device stored at start, and the runtime
 * permission flow. Helpers inherited from AppTest, such as idle and started, advance the main
 * looper and read the next started activity. Db is shared by all tests, so a test that edits
 * settings restores them in finally.
 */
package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.webview.CommonWebViewActivity;
import common.me.zjy.muyin.frg.FourFragment;
import common.me.zjy.muyin.frg.OneFragment;
import common.me.zjy.muyin.frg.ThreeFragment;
import common.me.zjy.muyin.frg.TwoFragment;
import stub.server.Db;

public class StartTest extends AppTest {
    /**
     * The four permissions whose results are fed back to MainActivity; results() sizes its arrays
     * from this length.
     */
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Builds IndexActivity from the package's own launch intent, so the test opens the screen a
     * launcher would; setup() runs create through resume before returning.
     */
    private static IndexActivity launch() {
        App app = App.getInstance();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(IndexActivity.class, launcher).setup().get();
    }

    /**
     * The fragment now in content_frame, which is how the tab test sees which tab is displayed.
     */
    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startupPictureCountsDownIntoMain() {
        IndexActivity a = launch();
        TextView jump = a.findViewById(R.id.tv_jump);
        // The skip label turns visible only once the backend's startup answer is shown, so the
        // countdown is timed from here.
        Backend.await(() -> jump.getVisibility() == View.VISIBLE);
        idle(1000);
        // The pattern accepts either 2 or 3 seconds, leaving room for time already spent inside
        // the wait.
        assertTrue(jump.getText().toString().matches("[23]秒后跳转"));
        assertNull(started(a));
        // Two more seconds make three in all, after which IndexActivity has started MainActivity
        // and finished.
        idle(2000);
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutStartupPageMainOpensAfterThreeSeconds() {
        // Removing the startup entry makes the server answer without a startup picture; the
        // removed element is kept and put back in finally for later tests.
        JsonElement startup = Db.get().settings().remove("startup");
        try {
            // The clock may move on while the screen opens: the three seconds count from its start.
            long start = SystemClock.uptimeMillis();
            IndexActivity a = launch();
            // idle takes a duration, so the elapsed time is subtracted: if launch took 400 ms,
            // this idles 2500 ms and lands at 2900 ms after start.
            idle(start + 2900 - SystemClock.uptimeMillis());
            assertNull(started(a));
            // 3100 ms after start is just past the three seconds.
            idle(start + 3100 - SystemClock.uptimeMillis());
            assertEquals(MainActivity.class.getName(), started(a));
            assertTrue(a.isFinishing());
        } finally {
            Db.get().settings().add("startup", startup);
        }
    }

    @Test
    public void tappingStartupPictureOpensItsWebPage() {
        IndexActivity a = launch();
        Backend.await(() -> a.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // Tapping the picture must open the web page with the settings' web_url and finish the
        // splash.
        a.findViewById(R.id.iv_bac).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        String url = Db.get().settings().getAsJsonObject("startup").get("web_url").getAsString();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertTrue(a.isFinishing());
        // Five idle seconds with nothing started shows that the countdown stops once the picture
        // is tapped.
        idle(5000);
        assertNull(started(a));

        // The captured intent is replayed into CommonWebViewActivity to check that it loads the
        // same url.
        CommonWebViewActivity w = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        WebView page = w.findViewById(R.id.webview1);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The chrome client is driven by hand: the progress bar shows at 40 and hides at 100.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, w.findViewById(R.id.webProgressBar).getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, w.findViewById(R.id.webProgressBar).getVisibility());
        w.findViewById(R.id.iv_bac).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void plainSplashOpensIndexAfterTwoSeconds() {
        // Index1Activity waits two seconds, bracketed here by 1900 ms and 2100 ms from the start,
        // before opening IndexActivity.
        long start = SystemClock.uptimeMillis();
        Index1Activity a = Robolectric.buildActivity(Index1Activity.class).setup().get();
        idle(start + 1900 - SystemClock.uptimeMillis());
        assertNull(started(a));
        idle(start + 2100 - SystemClock.uptimeMillis());
        assertEquals(IndexActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentsAndBackLeavesOnSecondPress() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(a) instanceof OneFragment);
        a.findViewById(R.id.radiobutton_select_2).performClick();
        // idle(0) runs the posted fragment transaction so the new tab's fragment is in place
        // before the check.
        idle(0);
        assertTrue(shown(a) instanceof TwoFragment);
        a.findViewById(R.id.radiobutton_select_3).performClick();
        idle(0);
        assertTrue(shown(a) instanceof ThreeFragment);
        a.findViewById(R.id.radiobutton_select_4).performClick();
        idle(0);
        assertTrue(shown(a) instanceof FourFragment);

        // The first back press only shows the "press again to exit" toast; the second, given
        // straight after, finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void arcMenuOffersTheRecentHomeCategories() {
        // The controller is kept so the lifecycle can be run again after the taps.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        RecyclerView grid = a.findViewById(R.id.rv_top);
        // Both the data count and the laid-out children must exceed two, or the view holders for
        // positions 0 and 1 could be null.
        Backend.await(() -> grid.getAdapter().getItemCount() > 2 && grid.getChildCount() > 2);
        // Two taps on the home category grid, as a user would; each opens the search page.
        for (int i : new int[]{0, 1}) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(SearchResActivity.class.getName(), started(a));
        }
        // Cycling back through resume lets the screen show the recent list as it stands after the
        // two taps.
        c.pause().stop().restart().start().resume();

        // The half-second idle lets the menu's opening finish; two recent taps fill rows s1 and s2
        // and leave s3 gone.
        a.findViewById(R.id.iv_center).performClick();
        idle(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_s2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_s3).getVisibility());
        // The latest tap comes first.
        String second = Db.get().all("styles").get(1).get("style_name").getAsString();
        assertEquals(second, ((TextView) a.findViewById(R.id.tv_s1)).getText().toString());
        a.findViewById(R.id.ll_s1).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), search.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing styleid extra fails the check.
        assertEquals(Db.get().all("styles").get(1).get("id").getAsInt(), search.getIntExtra("styleid", 0));
        idle(500);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.menu_layout).getVisibility());

        a.findViewById(R.id.iv_center).performClick();
        idle(500);
        // Tapping the menu backdrop closes it too, as choosing an entry did.
        a.findViewById(R.id.menu_layout).performClick();
        idle(500);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.menu_layout).getVisibility());
    }

    @Test
    public void arcMenuHidesItsRowsOnceTheRecentListIsEmpty() {
        // setHisCenter stores the recent list as JSON; one entry shows row s1, and an empty array
        // hides it after the next resume.
        App.getInstance().setHisCenter("[{\"id\":2,\"style_name\":\"推拿\"}]");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_s1).getVisibility());
        App.getInstance().setHisCenter("[]");
        c.pause().stop().restart().start().resume();
        assertEquals(View.GONE, a.findViewById(R.id.ll_s1).getVisibility());
    }

    @Test
    public void finishedActivitiesAreNotKeptByApp() throws Exception {
        // A bare Activity is registered with App.addActivity, then destroyed, to check that App
        // holds no strong reference to it.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        App.getInstance().addActivity(c.get());
        WeakReference<Activity> gone = new WeakReference<>(c.get());
        c.pause().stop().destroy();
        // Clearing the local controller drops the test's own strong reference, so only App could
        // keep the activity alive.
        c = null;
        // Up to 50 collections 20 ms apart, about one second at most, stopping as soon as the
        // reference clears.
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(gone.get());
    }

    @Test
    public void createStoresServicePhoneRefundRateAndPushDevice() throws Exception {
        String phone = "13900000901";
        Backend.login(phone);
        // idle(0) runs login work posted to the main looper before the push device id is read.
        idle(0);
        App app = App.getInstance();
        String device = app.getPushServiceDeviceId();
        assertFalse(device.isEmpty());
        Robolectric.buildActivity(MainActivity.class).setup();
        JsonObject settings = Db.get().settings();
        // Waits until App holds the same service phone and refund rate as the server's settings.
        Backend.await(() -> settings.get("service_phone").getAsString().equals(app.getservice_phone())
                && app.getRefundRate() == settings.get("refund_rate").getAsInt());
        // The user row stores the device id, and the devices row points back to the same user id.
        JsonObject user = Db.get().find("users", "phone_num", phone);
        assertEquals(device, user.get("push_device_id").getAsString());
        JsonObject d = Db.get().find("devices", "device_id", device);
        assertEquals(user.get("id"), d.get("user_id"));
    }

    /**
     * EventBus subscriber that records the type of each EventBean posted while it is registered.
     */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBean e) {
            types.add(e.getType());
        }
    }

    @Test
    public void permissionsAreAskedAndGrantingRelocates() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the last requestPermissions call; its code and length are checked
        // and reused.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The shadow app is granted the permissions before the result arrives, so any
            // permission check made while handling it sees them as granted.
            shadowOf(App.getInstance()).grantPermissions(PERMS);
            a.onRequestPermissionsResult(asked.requestCode, PERMS, results(PackageManager.PERMISSION_GRANTED));
            // Granting all must post an event of type 14.
            assertTrue(events.types.contains(14));
        } finally {
            // Unregistering in finally keeps the subscriber from catching events in later tests.
            EventBus.getDefault().unregister(events);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void permanentDenialShowsTheSettingsDialog() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // With every permission denied, an alert dialog titled "必需权限" must be showing.
        a.onRequestPermissionsResult(asked.requestCode, PERMS, results(PackageManager.PERMISSION_DENIED));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("必需权限", shadowOf(d).getTitle().toString());
    }

    /**
     * One result code per entry of PERMS, all set to r, matching the permission array passed
     * alongside.
     */
    private static int[] results(int r) {
        int[] out = new int[PERMS.length];
        java.util.Arrays.fill(out, r);
        return out;
    }
}
