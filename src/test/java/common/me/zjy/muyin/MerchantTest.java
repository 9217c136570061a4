/*
 * Robolectric tests for a merchant's page and the screens it leads to: all services, all reviews,
 * service details, coupons, and the phone and booking dialogs. merchant opens XQActivity for an id
 * and waits for its services and reviews lists; the other tests here, and MapTest, start from it.
 * Expected values come from Db where they follow the seed, and a test that adds rows removes them
 * again in a finally block. at moves the default time zone so the clock reads a chosen local time,
 * and loadMore sends the pull that asks for a next page.
 */
package common.me.zjy.muyin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.dialog.ChoiceTimeDialog;
import common.me.zjy.base.dialog.LXKFDialog;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

public class MerchantTest extends AppTest {
    /** The merchant page as the home list opens it, with its services and reviews loaded. */
    static XQActivity merchant(String id) {
        // The id goes in as a string extra named id, the same way the home list passes it.
        XQActivity a = open(XQActivity.class, new Intent().putExtra("id", id));
        Backend.await(() -> shown(list(a, R.id.rv)) && shown(list(a, R.id.rv_pj)));
        return a;
    }

    static List<JsonObject> where(String table, String key, Object value) {
        return Db.get().where(table, key, value);
    }

    static void awaitDialog(Class<? extends Dialog> type) {
        // Passes only when the latest dialog is of the given type and is showing.
        Backend.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void merchantPage() {
        JsonObject m = Db.get().find("merchants", "id", 1);
        List<JsonObject> evals = where("evaluations", "merchant_id", 1);
        XQActivity a = merchant("1");
        assertEquals(m.get("merchant_name").getAsString(), text(a, R.id.tv_title));
        // Merchant 1 is expected to have three banner pages.
        assertEquals(3, bannerPages(a));
        assertEquals("68", text(a, R.id.tv_rj));
        assertEquals("10:00-23:30", text(a, R.id.tv_yysj));
        assertEquals("春熙路13号", text(a, R.id.tv_xxdz));
        assertTrue(text(a, R.id.tv_jl).endsWith("km"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_yhq).getVisibility());
        assertEquals("200", text(a, R.id.tv_m));
        assertEquals("50", text(a, R.id.tv_jje));
        RecyclerView services = list(a, R.id.rv);
        // The page lists at most three services, so the expected count is the smaller of 3 and
        // merchant 1's service rows.
        assertEquals(Math.min(3, where("services", "merchant_id", 1).size()), size(services));
        assertEquals("经络推拿60分钟", text(services.getChildAt(0), R.id.tv_title));
        assertTrue(text(services.getChildAt(0), R.id.tv_dd).startsWith("最早可订"));
        assertEquals(2, size(list(a, R.id.rv_pj)));
        // Counts reviews with a score of 4 or more.
        int good = 0;
        for (JsonObject e : evals) {
            good += e.get("score").getAsInt() >= 4 ? 1 : 0;
        }
        // Integer percent, with the multiply done before the divide: 3 good of 4 gives 300 / 4 =
        // 75, where 3 / 4 first would give 0.
        assertEquals("好评率 " + good * 100 / evals.size() + "%", text(a, R.id.tv_hpl));
        // The booking button of a service row must open the time dialog.
        click(services.getChildAt(0).findViewById(R.id.tv_yd));
        awaitDialog(ChoiceTimeDialog.class);
    }

    static int bannerPages(XQActivity a) {
        View banner = a.findViewById(R.id.convenientBanner);
        return ((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void phoneDialog() {
        XQActivity a = merchant("1");
        click(a.findViewById(R.id.rl_totell));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LXKFDialog && d.isShowing());
        assertEquals("028-80001111", ((TextView) d.findViewById(R.id.tv_service_phone)).getText().toString());
        // OK dials tel: plus the shown number and closes the dialog.
        click(d.findViewById(R.id.tv_ok));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-80001111", dial.getDataString());
        assertFalse(d.isShowing());
        // A second tap shows the same dialog object again; cancel closes it and starts nothing.
        click(a.findViewById(R.id.rl_totell));
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.tv_qx));
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void allServices() {
        List<JsonObject> added = new java.util.ArrayList<>();
        // Eleven copies of merchant 2's first service, each without its id, give merchant 2 more
        // than a page of ten.
        for (int k = 0; k < 11; k++) {
            JsonObject s = where("services", "merchant_id", 2).get(0).deepCopy();
            s.remove("id");
            added.add(Db.get().insert("services", s));
        }
        try {
            allServicesPaged();
        } finally {
            // Runs even when the checks fail, so later tests see the seeded services table.
            added.forEach(Db.get().table("services")::remove);
        }
    }

    private void allServicesPaged() {
        ALLFWActivity a = open(merchant("2"), R.id.rl_xmfu, ALLFWActivity.class);
        Backend.await(() -> shown(list(a, R.id.rv_pj)));
        RecyclerView rows = list(a, R.id.rv_pj);
        // The first page holds ten rows.
        assertEquals(10, size(rows));
        // The next page is appended.
        loadMore(a.findViewById(R.id.refreshLayout), rows);
        Backend.await(() -> size(rows) == where("services", "merchant_id", 2).size());
        assertEquals("服务项目", text(a, R.id.tv_title_top));
        click(rows.getChildAt(1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DDXQActivity.class.getName(), detail.getComponent().getClassName());
        // The service_id extra is looked up in Db to confirm that the service belongs to merchant
        // 2.
        assertEquals("2", Db.str(Db.get().find("services", "id", detail.getStringExtra("service_id")), "merchant_id"));
        assertEquals("2", detail.getStringExtra("merchant_id"));
        click(rows.getChildAt(0).findViewById(R.id.tv_yd));
        awaitDialog(ChoiceTimeDialog.class);
    }

    @Test
    public void reviews() {
        ALLYHPJActivity a = open(merchant("1"), R.id.rl_allpj, ALLYHPJActivity.class);
        RecyclerView rows = list(a, R.id.rv_pj);
        Backend.await(() -> shown(rows));
        int total = where("evaluations", "merchant_id", 1).size();
        // The header shows the total count of merchant 1's reviews after 全部 and a space.
        assertEquals("全部 " + total, text(a, R.id.tv_total_num));
        assertEquals(10, size(rows));
        loadMore(a.findViewById(R.id.refreshLayout), rows);
        Backend.await(() -> size(rows) == total);

        click(a.findViewById(R.id.tv_imgs_num));
        // The tab's label is read after the tap, and its text from index 3 on is parsed as the
        // number of rows to expect.
        String imgs = text(a, R.id.tv_imgs_num);
        Backend.await(() -> size(rows) == Integer.parseInt(imgs.substring(3)));
        Backend.await(() -> shown(rows) && shown((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_iv)));
        // Tapping the first image of the first row must open the image viewer rl_vp, and tv_close
        // hides it again.
        click(((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_iv)).getChildAt(0));
        Backend.await(() -> a.findViewById(R.id.rl_vp).getVisibility() == View.VISIBLE);
        assertTrue(((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount() > 0);
        click(a.findViewById(R.id.tv_close));
        assertEquals(View.GONE, a.findViewById(R.id.rl_vp).getVisibility());
        // Back to all after that short page: load more works again.
        click(a.findViewById(R.id.tv_total_num));
        Backend.await(() -> size(rows) == 10);
        loadMore(a.findViewById(R.id.refreshLayout), rows);
        Backend.await(() -> size(rows) == total);
    }

    /** Pulls the list up at its end, as a user asks for the next page. */
    static void loadMore(View refresh, RecyclerView rows) {
        // The list is scrolled to its end first, so that the pull is made at the bottom of the
        // list.
        rows.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // All three events share time t and go from y 400 to y 100, a 300 pixel upward stroke.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void serviceDetail() {
        XQActivity x = merchant("1");
        click(list(x, R.id.rv).getChildAt(0));
        DDXQActivity a = follow(x, DDXQActivity.class);
        RecyclerView sections = list(a, R.id.rv_xq);
        Backend.await(() -> sections.getAdapter() != null && size(list(a, R.id.rv_pj)) > 0);
        assertEquals("经络推拿60分钟", text(a, R.id.tv_title));
        assertEquals("￥128.0", text(a, R.id.tv_zj));
        assertEquals("推拿", text(a, R.id.tv_style_name));
        assertEquals("中式", text(a, R.id.tv_manipulation_name));
        // Three sections while collapsed, and four once the details box is checked.
        assertEquals(3, size(sections));
        CheckBox details = (CheckBox) a.findViewById(R.id.cb_ckqw);
        tap(details);
        assertEquals("收起", details.getText().toString());
        assertEquals(4, size(sections));
        tap(details);
        assertEquals("查看图文详情", details.getText().toString());
        assertEquals(3, size(sections));
        assertEquals(2, size(list(a, R.id.rv_pj)));

        ALLYHPJActivity all = open(a, R.id.tv_qbpj, ALLYHPJActivity.class);
        Backend.await(() -> size(list(all, R.id.rv_pj)) > 0);
        // The review screen opened from a service counts that service's reviews, not the
        // merchant's.
        assertEquals("全部 " + where("evaluations", "service_id", 1).size(), text(all, R.id.tv_total_num));

        click(a.findViewById(R.id.tv_zf));
        awaitDialog(ChoiceTimeDialog.class);
    }

    @Test
    public void merchantCoupons() throws Exception {
        // A user must be logged in to take a coupon.
        Backend.login("13900001201");
        XZKQActivity a = open(merchant("1"), R.id.tv_lqq, XZKQActivity.class);
        RecyclerView rows = list(a, R.id.rv);
        Backend.await(() -> shown(rows));
        assertEquals(2, size(rows));
        assertEquals("沐音足道(春熙路店)", text(a, R.id.tv_title_top));
        click(rows.getChildAt(0).findViewById(R.id.tv_lq));
        // Taking a coupon finishes the screen and adds exactly one user_coupons row for the user.
        Backend.await(a::isFinishing);
        JsonObject user = Db.get().find("users", "phone_num", "13900001201");
        assertEquals(1, where("user_coupons", "user_id", user.get("id")).size());

        XZKQActivity again = open(merchant("1"), R.id.tv_lqq, XZKQActivity.class);
        Backend.await(() -> shown(list(again, R.id.rv)));
        click(list(again, R.id.rv).getChildAt(0).findViewById(R.id.tv_lq));
        // Taking the same coupon again only shows a toast, and the screen stays open.
        Backend.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Runs the steps with the device clock at the local time hour:minute (the default time zone moved), then puts the zone back. */
    static void at(int hour, int minute, Runnable steps) {
        // The zone is saved so that the finally block can put it back, even when the steps fail.
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // off is the target time minus the current UTC time, in minutes: 9:30 wanted (570) at
        // 20:00 UTC (1200) gives -630.
        int off = hour * 60 + minute - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE));
        // Wraps off into -720..840, the range of real zone offsets: 23:30 wanted (1410) at 01:00
        // UTC (60) gives 1350, which becomes -90.
        off = off < -720 ? off + 1440 : off > 840 ? off - 1440 : off;
        // Builds a GMT offset ID such as GMT-10:30 for -630, or GMT-01:30 for -90.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", off < 0 ? "-" : "+", Math.abs(off) / 60, Math.abs(off) % 60)));
        try {
            steps.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The earliest slot on the merchant page and its services list, as the clock shows it. */
    static void earliest(String merchant, String day, String slot) {
        XQActivity x = merchant(merchant);
        View row = list(x, R.id.rv).getChildAt(0);
        // The first service row shows the day after 最早可订 and the earliest slot; the all-services
        // list must show the same day.
        assertEquals("最早可订" + day, text(row, R.id.tv_dd));
        assertEquals(slot, text(row, R.id.tv_kydsj));
        ALLFWActivity a = open(x, R.id.rl_xmfu, ALLFWActivity.class);
        Backend.await(() -> shown(list(a, R.id.rv_pj)));
        assertEquals("最早可订" + day, text(list(a, R.id.rv_pj).getChildAt(0), R.id.tv_dd));
    }

    /**
     * The earliest slot when the next whole hour is the opening hour (10:00 for merchant 1): today, as the booking
     * dialog offers; and at 23:30 with hours past midnight (merchant 4, 10:00 to 02:00), when only 24:00 is left
     * today: midnight, tomorrow.
     */
    @Test
    public void earliestSlot() {
        // 9:30 against merchant 1, which opens at 10:00, and 23:30 against merchant 4, whose hours
        // run past midnight.
        at(9, 30, () -> earliest("1", "今天", "10:00"));
        at(23, 30, () -> earliest("4", "明天", "00:00"));
    }

    /** The service page before its info has come, and after that request is lost: the details box and the booking button wait for it. */
    @Test
    public void serviceDetailWithoutItsInfo() {
        DDXQActivity a;
        CheckBox details;
        synchronized (Db.get()) { // the stand-in answers nothing meanwhile
            a = open(DDXQActivity.class, new Intent().putExtra("service_id", "1").putExtra("merchant_id", "1")
                    .putExtra("start_time", "10:00:00").putExtra("end_time", "23:30:00"));
            details = (CheckBox) a.findViewById(R.id.cb_ckqw);
            tap(details);
            // Requests carrying the activity as their tag are cancelled, so the service info never
            // arrives.
            OkHttpUtils.getInstance().cancelTag(a);
        }
        // A tap before the info arrives must leave the box unchecked, with its label unchanged.
        assertFalse(details.isChecked());
        assertEquals("查看图文详情", details.getText().toString());
        click(a.findViewById(R.id.tv_zf));
        answered();
        // Once nothing is left waiting for an answer, tapping tv_zf must not have opened the time
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChoiceTimeDialog);
    }
}
