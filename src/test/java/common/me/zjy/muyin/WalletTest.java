/*
 * Robolectric tests of the points, points history, coupons, reviews, complaints and messages
 * screens against the stub server's Db. The helpers read each screen's rv list through its
 * BaseQuickAdapter data and lay out one row at a time in a fixed window. They also find rows by
 * shown text, drive SmartRefreshLayout's load more with a touch drag, and tap 确定 in the latest
 * dialog. Each test logs in through Backend, seeds or edits Db rows, opens an activity, then waits
 * for rows and checks shown text, started intents and the Db rows the server changed. Db is shared
 * across tests, so tests mostly use their own phone numbers or remove added rows in finally.
 */
package common.me.zjy.muyin;

import static android.os.Looper.getMainLooper;
import static common.me.zjy.muyin.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.JFDialog;
import common.me.zjy.base.util.TimeDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

/** Points, points history, coupons, reviews, complaints and messages. */
public class WalletTest extends AppTest {
    // ---- helpers ----

    static RecyclerView list(Activity a) {
        // Every screen tested here keeps its list under the id rv.
        return a.findViewById(R.id.rv);
    }

    /**
     * Counts the adapter's data rather than laid-out children, so rows off screen are included.
     */
    static int rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().size();
    }

    /**
     * The laid-out view of the row at that adapter position; unlike {@link AppTest#row} it lays out a 480x800 window
     * scrolled to the row, so the list recycles its rows.
     */
    static View row(RecyclerView rv, int position) {
        // Scrolling first puts the position inside the laid-out window; without the exact measure
        // and layout no holder would be bound and findViewHolderForAdapterPosition would return
        // null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The position of the first row whose text view id shows that text. */
    static int find(RecyclerView rv, int id, String text) {
        // Each step calls row(), which lays the list out again around that position; no match
        // throws an AssertionError naming the text.
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size(); i++) {
            if (rowText(rv, i, id).equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A pull up at the end of the list (SmartRefreshLayout's load more). */
    static void pullUp(Activity a) {
        // Laying out the last row puts the list at its end; the drag from y=400 up to 200 in 100
        // ms is the pull that triggers load more, and idling the looper processes it.
        row(list(a), rows(a) - 1);
        View l = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Taps 确定 in the MaterialDialog on screen. */
    static void confirm() {
        // Searches the latest alert dialog's decor view for the view showing 确定 and clicks it.
        click(withText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定"));
    }

    /**
     * The user's id as a string, read from the user row.
     */
    static String uid(String phone) {
        return Db.str(user(phone), "id");
    }

    /**
     * Inserts one unused coupon worth 10 off 100 for that user; type 1 gives a platform coupon
     * with coupon_id 1, and any other type gives coupon_id 4. Type 2 also records the merchant id
     * and its name from merchants, so coupon(uid, 2, 3, d) is named "商家测试券3". The result is
     * whatever Db.insert returns.
     */
    static JsonObject coupon(String uid, int type, int merchant, long deadline) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", Integer.parseInt(uid));
        c.addProperty("coupon_id", type == 1 ? 1 : 4);
        c.addProperty("coupon_type", type);
        c.addProperty("coupon_name", type == 1 ? "平台测试券" : "商家测试券" + merchant);
        if (type == 2) {
            c.addProperty("merchant_id", merchant);
            c.addProperty("merchant_name", Db.str(Db.get().find("merchants", "id", merchant), "merchant_name"));
        }
        c.addProperty("full_price", 100);
        c.addProperty("reduce_price", 10);
        c.addProperty("deadline", deadline);
        c.addProperty("state", 0);
        c.addProperty("add_time", System.currentTimeMillis());
        return Db.get().insert("user_coupons", c);
    }

    // ---- WDJFActivity, WDJFMXActivity ----

    @Test
    public void pointsExchangeACoupon() throws Exception {
        String phone = "13900000201";
        Backend.login(phone);
        // Sets the score both in Db and in App so the server check and the screen's total start
        // from 250.
        user(phone).addProperty("score", 250);
        App.getInstance().setScore("250"); // as the Me tab keeps it
        WDJFActivity j = Robolectric.buildActivity(WDJFActivity.class).setup().get();
        // Waits until every score_coupons row is listed.
        Backend.await(() -> rows(j) == Db.get().all("score_coupons").size());
        assertEquals("250", text(j, R.id.tv_total_points));

        int two = find(list(j), R.id.tv_score, "200积分");
        assertEquals("满100减12", rowText(list(j), two, R.id.tv_full_price));
        // Exchanging the 200-point coupon leaves 250 - 200 = 50, which must show on screen, in App
        // and in Db, along with a user_coupons row for score coupon 2.
        click(row(list(j), two).findViewById(R.id.tv_dh));
        confirm();
        Backend.await(() -> "积分兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", text(j, R.id.tv_total_points));
        assertEquals("50", App.getInstance().getScore());
        assertEquals(50, (int) Db.num(user(phone), "score", 0));
        JsonObject got = Db.get().find("user_coupons", "user_id", Integer.parseInt(uid(phone)));
        assertEquals("2", Db.str(got, "score_coupon_id"));

        // 800 points exceed the 50 left: the toast reads 积分不足 and neither total changes.
        click(row(list(j), find(list(j), R.id.tv_score, "800积分")).findViewById(R.id.tv_dh));
        confirm();
        Backend.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", text(j, R.id.tv_total_points));
        assertEquals(50, (int) Db.num(user(phone), "score", 0));

        // tv_hqjf opens a JFDialog and tv_jfmx starts WDJFMXActivity.
        click(j.findViewById(R.id.tv_hqjf));
        assertTrue(ShadowDialog.getLatestDialog() instanceof JFDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(j.findViewById(R.id.tv_jfmx));
        assertEquals(WDJFMXActivity.class.getName(), started(j));
    }

    @Test
    public void pointsHistoryWithDates() throws Exception {
        Backend.login(Backend.PHONE);
        WDJFMXActivity m = Robolectric.buildActivity(WDJFMXActivity.class).setup().get();
        List<JsonObject> logs = Db.get().where("score_logs", "user_id", 1);
        // The first page holds at most ten rows, so with 14 logs the wait is for 10.
        Backend.await(() -> rows(m) == Math.min(10, logs.size()));
        JsonObject first = logs.get(0);
        int i = find(list(m), R.id.tv_point_reason, Db.str(first, "reason"));
        assertEquals(Db.str(first, "change_score"), rowText(list(m), i, R.id.tv_point));
        // The date column is add_time formatted through TimeDateUtils.formatDatess.
        assertEquals(TimeDateUtils.formatDatess((long) Db.num(first, "add_time", 0)), rowText(list(m), i, R.id.tv_time));
        click(row(list(m), i));
        // Tapping a history row starts nothing.
        assertNull(started(m));
    }

    // ---- WDKQActivity ----

    @Test
    public void couponsByMerchantAndPlatformWithLoadMore() throws Exception {
        String phone = "13900000203";
        Backend.login(phone);
        String uid = uid(phone);
        // Ten days ahead in milliseconds; adding m or k below keeps every deadline distinct.
        long later = System.currentTimeMillis() + 10 * 86400000L;
        // Eleven merchant coupons, one each for merchants 1 to 11, fill the merchant tab with a
        // page of ten groups plus one left for load more.
        for (int m = 1; m <= 11; m++) {
            coupon(uid, 2, m, later + m);
        }
        // A past deadline plus the ten valid ones below gives eleven platform rows, again ten and
        // one.
        coupon(uid, 1, 0, 1000000000000L); // long expired
        for (int k = 0; k < 10; k++) {
            coupon(uid, 1, 0, later + k);
        }
        WDKQActivity q = Robolectric.buildActivity(WDKQActivity.class).setup().get();
        Backend.await(() -> rows(q) == 10);
        String name1 = Db.str(Db.get().find("merchants", "id", 1), "merchant_name");
        // Tapping merchant 1's group opens XQActivity with id "1", as does its coupon's use button
        // in the inner list.
        int g = find(list(q), R.id.tv_m_name, name1);
        click(row(list(q), g));
        Intent open = shadowOf(q).getNextStartedActivity();
        assertEquals(XQActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        RecyclerView inner = row(list(q), g).findViewById(R.id.rv);
        assertEquals("商家测试券1", rowText(inner, 0, R.id.tv_des));
        click(row(inner, 0).findViewById(R.id.tv_ljsy));
        assertEquals("1", shadowOf(q).getNextStartedActivity().getStringExtra("id"));
        pullUp(q);
        Backend.await(() -> rows(q) == 11);

        // The second tab of tl_time switches the list to platform coupons, which reloads from the
        // first page.
        click(((android.view.ViewGroup) q.findViewById(R.id.tl_time)).getChildAt(1)); // 平台券
        Backend.await(() -> rows(q) == 10);
        // the platform row (rl_pt); a recycled row still holds the hidden merchant rows
        assertEquals("已过期", ((TextView) row(list(q), 0).findViewById(R.id.rl_pt).findViewById(R.id.tv_ljsy)).getText().toString());
        View pt = row(list(q), 1).findViewById(R.id.rl_pt);
        assertEquals("立即使用", ((TextView) pt.findViewById(R.id.tv_ljsy)).getText().toString());
        assertEquals("满100减", ((TextView) pt.findViewById(R.id.tv_full_price)).getText().toString());
        // Tapping a platform coupon row starts SearchResActivity.
        click(row(list(q), 1));
        assertEquals(SearchResActivity.class.getName(), started(q));
        pullUp(q);
        Backend.await(() -> rows(q) == 11);
    }

    // ---- WDPJActivity ----

    @Test
    public void reviewsWithPicturesOpenTheMerchant() throws Exception {
        Backend.login(Backend.PHONE);
        WDPJActivity p = Robolectric.buildActivity(WDPJActivity.class).setup().get();
        Backend.await(() -> rows(p) >= 2);
        JsonObject e = Db.get().find("evaluations", "id", 32);
        int i = find(list(p), R.id.tv_des, Db.str(e, "content"));
        assertEquals(Db.str(e, "score"), rowText(list(p), i, R.id.tv_scor));
        RecyclerView pics = row(list(p), i).findViewById(R.id.rv_iv);
        assertEquals(2, pics.getAdapter().getItemCount());

        click(row(pics, 1));
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_vp).getVisibility());
        ViewPager pager = p.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        click(p.findViewById(R.id.tv_close));
        assertEquals(View.GONE, p.findViewById(R.id.rl_vp).getVisibility());

        click(row(list(p), i).findViewById(R.id.rl_wdpl));
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(XQActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));
    }

    @Test
    public void reviewsLoadMoreAppends() throws Exception {
        String phone = "13900000204";
        Backend.login(phone);
        List<JsonObject> added = new ArrayList<>();
        // Eleven reviews of merchant 1 by this user, with add_time rising by k, so "评价10" is
        // newest and "评价0" oldest.
        for (int k = 0; k < 11; k++) {
            JsonObject e = new JsonObject();
            e.addProperty("merchant_id", 1);
            e.addProperty("service_id", 1);
            e.addProperty("user_id", Integer.parseInt(uid(phone)));
            e.addProperty("score", 4);
            e.addProperty("content", "评价" + k);
            e.addProperty("imgs", "[]");
            e.addProperty("add_time", 1796000000000L + k);
            added.add(Db.get().insert("evaluations", e));
        }
        // Merchant 1's reviews are counted by other tests: these leave with this one.
        try {
            WDPJActivity p = Robolectric.buildActivity(WDPJActivity.class).setup().get();
            Backend.await(() -> rows(p) == 10);
            // Newest first: "评价10" tops the first page of ten, and the load more appends "评价0" at
            // position 10.
            assertEquals("评价10", rowText(list(p), 0, R.id.tv_des));
            pullUp(p);
            Backend.await(() -> rows(p) == 11);
            assertEquals("评价0", rowText(list(p), 10, R.id.tv_des));
        } finally {
            // Each added row is removed even when an assertion fails.
            for (JsonObject e : added) {
                Db.get().table("evaluations").remove(e);
            }
        }
    }

    // ---- WDTSActivity, WDTSXQActivity ----

    @Test
    public void complaintMarkedReadAndShown() throws Exception {
        Backend.login(Backend.PHONE);
        JsonObject a = Db.get().find("after_sales", "id", 1);
        // Marking complaint 1 unread before opening makes its row show the unread marker.
        a.addProperty("is_read", 0);
        WDTSActivity t = Robolectric.buildActivity(WDTSActivity.class).setup().get();
        Backend.await(() -> rows(t) >= 3);
        JsonObject order = Db.get().find("orders", "id", 6);
        JsonObject service = Db.get().find("services", "id", 5);
        // The row is found by order 6's appointment time, formatted as the list shows it.
        int i = find(list(t), R.id.tv_appointment_time, TimeDateUtils.formatDate((long) Db.num(order, "appointment_time", 0)));
        assertEquals(View.VISIBLE, row(list(t), i).findViewById(R.id.tv_is_read).getVisibility());
        // The marker hides on the tap itself, while Db's is_read only turns 1 once the server call
        // has gone through.
        click(row(list(t), i));
        assertEquals(View.GONE, row(list(t), i).findViewById(R.id.tv_is_read).getVisibility());
        Backend.await(() -> Db.num(a, "is_read", 0) == 1);
        Intent open = shadowOf(t).getNextStartedActivity();
        assertEquals(WDTSXQActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is opened with the intent the list started, so it loads that
        // complaint.
        WDTSXQActivity x = Robolectric.buildActivity(WDTSXQActivity.class, open).setup().get();
        Backend.await(() -> text(x, R.id.et_lxfs).equals(Db.str(a, "complaint")));
        assertEquals(Db.str(a, "reply"), text(x, R.id.et_pj));
        assertEquals(Db.str(service, "service_name"), text(x, R.id.tv_service_name));
        assertEquals(TimeDateUtils.formatDate((long) Db.num(order, "appointment_time", 0)), text(x, R.id.tv_appointment_time));
        assertTrue(text(x, R.id.tv_person_count).startsWith("￥238"));
    }

    /** The load-more answer has come and been shown; whether the list now says it has no more. */
    static boolean ended(Activity a) {
        answered();
        // isShown requires the footer text to be on screen, not merely present in the layout.
        return withText(a.findViewById(R.id.refreshLayout), "没有更多数据了").isShown();
    }

    @Test
    public void anEmptyLastPageEndsLoadMore() throws Exception {
        String phone = "13900000207";
        Backend.login(phone);
        // Ten complaints and ten merchant coupons for merchants 1 to 10 fill exactly one page
        // each, so the next page comes back empty.
        for (int k = 0; k < 10; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("user_id", Integer.parseInt(uid(phone)));
            a.addProperty("order_id", 6);
            a.addProperty("complaint", "投诉" + k);
            a.addProperty("state", 0);
            a.addProperty("is_read", 1);
            a.addProperty("add_time", 1796000000000L + k);
            Db.get().insert("after_sales", a);
            coupon(uid(phone), 2, k + 1, System.currentTimeMillis() + 86400000L);
        }
        WDTSActivity t = open(WDTSActivity.class, null);
        Backend.await(() -> rows(t) == 10);
        pullUp(t);
        idle(1000); // the next page is asked for a second after the pull
        // An empty page must switch the footer to "没有更多数据了" and leave the ten rows as they were.
        assertTrue(ended(t));
        assertEquals(10, rows(t));

        WDKQActivity q = open(WDKQActivity.class, null); // 商家券: a row for each of ten merchants
        Backend.await(() -> rows(q) == 10);
        // The same empty-page ending is checked on the coupon list.
        pullUp(q);
        assertTrue(ended(q));
        assertEquals(10, rows(q));
    }

    // ---- WDXXActivity ----

    @Test
    public void messagesOpenMerchantOrOrder() throws Exception {
        Backend.login(Backend.PHONE);
        // These two Db rows are watched for is_read turning 1 after their taps.
        JsonObject coupon = Db.get().find("messages", "id", 2);
        JsonObject order = Db.get().find("messages", "id", 1);
        WDXXActivity w = Robolectric.buildActivity(WDXXActivity.class).setup().get();
        Backend.await(() -> rows(w) >= 5);
        int c = find(list(w), R.id.tv_content, "您在沐音足道(春熙路店)的优惠券即将到期，请尽快使用。");
        assertEquals("卡券过期提醒", rowText(list(w), c, R.id.tv_des));
        // The coupon reminder opens XQActivity for merchant "1" and is then marked read.
        click(row(list(w), c));
        Intent open = shadowOf(w).getNextStartedActivity();
        assertEquals(XQActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        Backend.await(() -> Db.num(coupon, "is_read", 0) == 1);

        // The order message opens DDXQDDActivity with order_id "2" and is then marked read.
        click(row(list(w), find(list(w), R.id.tv_content, "您的订单已支付成功，请按预约时间到店享受服务。")));
        open = shadowOf(w).getNextStartedActivity();
        assertEquals(DDXQDDActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("order_id"));
        Backend.await(() -> Db.num(order, "is_read", 0) == 1);
    }

    @Test
    public void messagesClearAll() throws Exception {
        String phone = "13900000206";
        Backend.login(phone);
        // Two unread system messages whose content is a JSON object with text and empty data;
        // add_time differs by k.
        for (int k = 0; k < 2; k++) {
            JsonObject m = new JsonObject();
            m.addProperty("user_id", Integer.parseInt(uid(phone)));
            m.addProperty("type", 0);
            m.addProperty("content", "{\"text\": \"系统通知" + k + "\", \"data\": \"\"}");
            m.addProperty("is_read", 0);
            m.addProperty("add_time", System.currentTimeMillis() - k);
            Db.get().insert("messages", m);
        }
        WDXXActivity w = Robolectric.buildActivity(WDXXActivity.class).setup().get();
        Backend.await(() -> rows(w) == 2);
        assertEquals(View.VISIBLE, row(list(w), 0).findViewById(R.id.tv_is_read).getVisibility());
        // tv_title_r asks to clear all messages; after confirming, the list empties and Db keeps
        // none for this user.
        click(w.findViewById(R.id.tv_title_r));
        confirm();
        Backend.await(() -> rows(w) == 0);
        assertTrue(Db.get().where("messages", "user_id", Integer.parseInt(uid(phone))).isEmpty());
    }

    @Test
    public void messagesAndComplaintsWithoutLogin() {
        // An empty token counts as logged out, so each screen toasts 请先登录.
        App.getInstance().setAut("");
        Robolectric.buildActivity(WDXXActivity.class).setup();
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts means the second wait needs a new toast from WDTSActivity, not the
        // one already shown.
        ShadowToast.reset();
        Robolectric.buildActivity(WDTSActivity.class).setup();
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
