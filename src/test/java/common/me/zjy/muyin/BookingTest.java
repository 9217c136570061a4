package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.me.zjy.base.dialog.ChoiceTimeDialog;
import common.me.zjy.base.dialog.TakeSexDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

public class BookingTest extends AppTest {
    /**
     * Returns tomorrow at hour:00:00.000 local time in epoch millis; the add rolls over month and
     * year ends. Tests send it as the slot and expect the stored `appointment_time` to equal it,
     * as with 18:00 in the time dialog test.
     */
    static long tomorrowAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The extras ChoiceTimeDialog gives YDActivity. */
    static Intent form(String service, String merchant, String name, int isTechnician, double price, int duration, long at) {
        // `select_time` travels as the millis in text, and `cWeek`/`cTime` are fixed display
        // texts. With `isTechnician` 1 the form lists technicians and prices by the chosen ones
        // (one at 1.5 a minute for 60 minutes gives 90.0), not by `price`.
        return new Intent().putExtra("select_time", String.valueOf(at)).putExtra("cWeek", "明天").putExtra("cTime", "时段")
                .putExtra("service_id", service).putExtra("merchant_id", merchant).putExtra("service_name", name)
                .putExtra("duration", duration).putExtra("is_technician", isTechnician).putExtra("unit_price", price);
    }

    static JsonObject order(String id) {
        return Db.get().find("orders", "id", id);
    }

    /**
     * Asserts ret 0 for each coupon received. In these tests "1" is ten off with no minimum, and
     * "4" takes 20 off (128 becomes 108).
     */
    static String newUser(String phone, String... coupons) throws Exception {
        String aut = Backend.login(phone);
        for (String c : coupons) {
            JsonObject prm = new JsonObject();
            prm.addProperty("coupont_id", c);
            assertEquals(0, Backend.post("ReceiveCouponAction", prm, aut).get("ret").getAsInt());
        }
        return aut;
    }

    // ---- jobs ----

    @Test
    @Config(qualifiers = "zh-rCN")
    public void timeDialogOpensTheFormWithTheChosenSlot() {
        // Service 2 at merchant 1, open from 10:00 to 23:30; duration and price are not in these
        // extras.
        DDXQActivity a = open(DDXQActivity.class, new Intent().putExtra("service_id", "2").putExtra("merchant_id", "1")
                .putExtra("is_technician", 0).putExtra("start_time", "10:00:00").putExtra("end_time", "23:30:00"));
        // A title appears only once the detail reply has come in; tapping earlier would act on an
        // empty screen.
        Backend.await(() -> text(a, R.id.tv_title).length() > 0);
        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceTimeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup days = d.findViewById(R.id.tl_weak);
        // Seven day tabs; tab 1 is tomorrow, and its label must start with the two-character
        // weekday prefix.
        assertEquals(7, days.getChildCount());
        assertTrue(((TextView) days.getChildAt(1)).getText().toString().startsWith("周")); // two-character weekday
        // Confirming with no time chosen only shows a toast; the dialog stays open for the steps
        // below.
        click(d.findViewById(R.id.tv_to_yk));
        assertEquals("请选择具体时间", ShadowToast.getTextOfLatestToast());

        click(days.getChildAt(1)); // tomorrow: the whole opening window, 10:00 to 23:30
        RecyclerView rv = d.findViewById(R.id.rv);
        // Half-hour rows from 10:00 to 23:30 inclusive: 13.5 hours is 27 steps plus the first row,
        // 28.
        assertEquals(28, rv.getAdapter().getItemCount());
        click(((ViewGroup) d.findViewById(R.id.tl_time)).getChildAt(1)); // the evening tab
        // The evening tab runs 17:30 to 23:30: 6 hours is 12 steps plus one, 13 rows, so row 1
        // below is 18:00.
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("17:30", ((TextView) row(rv, 0).findViewById(R.id.tv_time)).getText().toString().trim());
        click(row(rv, 1)); // 18:00
        click(d.findViewById(R.id.tv_to_yk));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(tomorrowAt(18)), next.getStringExtra("select_time"));
        assertEquals("2", next.getStringExtra("service_id"));
        assertEquals("1", next.getStringExtra("merchant_id"));
        // 45 minutes and 68.0 come from the service detail the screen loaded, not from the intent
        // that opened it.
        assertEquals(45, next.getIntExtra("duration", 0));
        assertEquals(68.0, next.getDoubleExtra("unit_price", 0), 0.001);
        assertFalse(d.isShowing());
    }

    @Test
    public void formBooksPeopleWithACouponAndOpensPayment() throws Exception {
        // Receives three coupons, so the coupon screen later lists three rows.
        String aut = newUser("13900001401", "1", "4", "5");
        long at = tomorrowAt(12);
        YDActivity a = open(YDActivity.class, form("2", "1", "肩颈放松", 0, 68, 45, at));
        // The people-count section shows once the form's data has arrived.
        Backend.await(() -> a.findViewById(R.id.view_ydrs).getVisibility() == View.VISIBLE);
        assertEquals("肩颈放松", text(a, R.id.tv_service_name));
        // The unit price shows one decimal and the total two; 68 for one person.
        assertEquals("￥68.0", text(a, R.id.tv_unit_price));
        assertEquals("￥68.00", text(a, R.id.tv_total_price));
        ViewGroup amount = a.findViewById(R.id.mAmountView);
        // Child 2 of `mAmountView` adds a person and child 0 removes one: 2 × 68 = 136.00.
        click(amount.getChildAt(2)); // +: two people
        assertEquals("￥136.00", text(a, R.id.tv_total_price));

        click(a.findViewById(R.id.rl_dyq));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The coupon screen gets the current total so it can refuse coupons whose minimum is above
        // it.
        assertEquals(136.0, next.getDoubleExtra("totaolmoney", 0), 0.001);
        XZKQLQActivity k = open(XZKQLQActivity.class, next);
        Backend.await(() -> count(k, R.id.rv) == 3);
        List<?> coupons = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) k.findViewById(R.id.rv)).getAdapter()).getData();
        // Rows are found by their reduce amount, not by position, so the test does not depend on
        // the list's order.
        int c4 = -1, c5 = -1;
        for (int i = 0; i < coupons.size(); i++) {
            int reduce = ((common.me.zjy.base.server.res.GetUserCouponListAction.PldBean) coupons.get(i)).getReduce_price();
            c4 = reduce == 20 ? i : c4;
            c5 = reduce == 50 ? i : c5;
        }
        RecyclerView rv = k.findViewById(R.id.rv);
        click(row(rv, c4).findViewById(R.id.rl_bac)); // 满100减20: taken
        // 200 is above 136, so the second tap is refused and the 20-off coupon stays chosen.
        click(row(rv, c5).findViewById(R.id.rl_bac)); // 满200减50: refused
        assertEquals("未满足优惠条件", ShadowToast.getTextOfLatestToast());
        // Confirming finishes the coupon screen and the form shows the saving: 136 − 20 = 116.0.
        click(k.findViewById(R.id.tv_to_yk));
        assertTrue(k.isFinishing());
        assertEquals("￥20", text(a, R.id.tv_coupon));
        assertEquals("￥116.0", text(a, R.id.tv_total_price));

        ((EditText) a.findViewById(R.id.et_customer_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_remark)).setText("安静");
        // Counts the remark's characters against a limit of 20: "安静" is 2.
        assertEquals("2/20", text(a, R.id.tv_num));
        click(a.findViewById(R.id.tv_zf));
        // Paying creates the pre-order; the form finishes only after the reply, then starts
        // payment with the amount due.
        Backend.await(() -> a.isFinishing());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(DDZFActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(116.0, pay.getDoubleExtra("moneyStr", 0), 0.001);
        // Checks the stored order: two people, the discounted price, the exact slot in millis, and
        // the logged-in phone as contact.
        JsonObject o = order(pay.getStringExtra("order_id"));
        assertEquals(2, o.get("person_count").getAsInt());
        assertEquals(116.0, o.get("actual_price").getAsDouble(), 0.001);
        assertEquals(at, o.get("appointment_time").getAsLong());
        assertEquals("张三", o.get("customer_name").getAsString());
        assertEquals("13900001401", o.get("contact_number").getAsString());
        assertEquals(0, o.get("state").getAsInt());
        assertEquals(0, o.get("is_technician").getAsInt()); // booked by people
    }

    @Test
    public void couponScreenReturnsThePreselectedCoupon() throws Exception {
        String aut = newUser("13900001402", "4");
        // `coupon_id` takes the user's coupon row id, found through the user's id, not the id
        // passed to `ReceiveCouponAction`.
        String userCoupon = Db.get().where("user_coupons", "user_id", Db.get().find("users", "phone_num", "13900001402").get("id")).get(0).get("id").getAsString();
        YDActivity a = open(YDActivity.class, form("1", "1", "足疗", 0, 128, 60, tomorrowAt(13)));
        // The coupon screen is opened directly, not from the form, with that coupon preselected;
        // its confirmation still reaches the open form.
        XZKQLQActivity k = open(XZKQLQActivity.class, new Intent().putExtra("merchant_id", "1").putExtra("coupon_id", userCoupon).putExtra("totaolmoney", 128.0));
        Backend.await(() -> count(k, R.id.rv) == 1);
        click(k.findViewById(R.id.tv_to_yk)); // unchanged: still the coupon the form had
        // 128 − 20 = 108.0: confirming without a change hands the preselected coupon to the form.
        assertEquals("￥108.0", text(a, R.id.tv_total_price));
    }

    @Test
    public void formBooksChosenTechniciansThroughTheChanger() throws Exception {
        newUser("13900001403");
        long at = tomorrowAt(11);
        // Merchant 2 has two technicians for service 4; with technicians the unit price slot shows
        // a label and the people counter is hidden.
        YDActivity a = open(YDActivity.class, form("4", "2", "温灸调理", 1, 2.0, 60, at));
        Backend.await(() -> count(a, R.id.rv) == 2);
        assertEquals("服务时长", text(a, R.id.tv_unit_price));
        assertEquals(View.GONE, a.findViewById(R.id.mAmountView).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv);
        // `ll_c` toggles choosing a technician, while `ll_bac` opens the technician's detail.
        click(row(rv, 0).findViewById(R.id.ll_c));
        assertEquals("￥90.0", text(a, R.id.tv_total_price)); // 1.5 a minute for 60 minutes
        assertEquals("1", text(a, R.id.tv_cnum));

        click(row(rv, 0).findViewById(R.id.ll_bac));
        assertEquals(JSXQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a.findViewById(R.id.rl_alljs));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GHJSActivity.class.getName(), next.getComponent().getClassName());
        GHJSActivity g = open(GHJSActivity.class, next);
        assertEquals(2, count(g, R.id.rv));
        // Choosing the second technician in the changer adds 108 to 90; confirming returns the
        // pair to the form, 198.0 and a count of 2.
        click(row(g.findViewById(R.id.rv), 1).findViewById(R.id.ll_c));
        click(row(g.findViewById(R.id.rv), 1).findViewById(R.id.ll_bac));
        assertEquals(JSXQActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        click(g.findViewById(R.id.ll_btn));
        assertTrue(g.isFinishing());
        assertEquals("￥198.0", text(a, R.id.tv_total_price));
        assertEquals("2", text(a, R.id.tv_cnum));
        // The people count is a private field, read by reflection; it must follow the number of
        // technicians chosen.
        Field persons = YDActivity.class.getDeclaredField("person_count");
        persons.setAccessible(true);
        assertEquals(2, persons.getInt(a)); // sent with CreatePreOrderAction

        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> a.isFinishing());
        JsonObject o = order(shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        assertEquals(2, o.getAsJsonArray("technician_ids").size());
        assertEquals(198.0, o.get("actual_price").getAsDouble(), 0.001);
        assertEquals(1, o.get("is_technician").getAsInt()); // booked by technicians
    }

    /** Opens the coupon screen from the form, taps its only coupon (taking it, or giving back the one the form holds) and confirms. */
    static void toggleCoupon(Activity a) {
        // Waits for exactly one coupon row, so callers must have received a single coupon.
        click(a.findViewById(R.id.rl_dyq));
        XZKQLQActivity k = open(XZKQLQActivity.class, shadowOf(a).getNextStartedActivity());
        Backend.await(() -> count(k, R.id.rv) == 1);
        click(row(k.findViewById(R.id.rv), 0).findViewById(R.id.rl_bac));
        click(k.findViewById(R.id.tv_to_yk));
    }

    @Test
    public void formForgetsACouponGivenBackOrDroppedWithTheTotal() throws Exception {
        // Ten off with no minimum; any total above zero can take it.
        newUser("13900001408", "1"); // 满0减10
        YDActivity a = open(YDActivity.class, form("4", "2", "温灸调理", 1, 2.0, 60, tomorrowAt(10)));
        Backend.await(() -> count(a, R.id.rv) == 2);
        RecyclerView rv = a.findViewById(R.id.rv);
        click(row(rv, 0).findViewById(R.id.ll_c)); // 90
        toggleCoupon(a);
        assertEquals("￥80.0", text(a, R.id.tv_total_price));
        // Tapping the chosen coupon again gives it back, so the form holds no coupon and the
        // second technician brings the total to 90 + 108.
        toggleCoupon(a); // given back
        assertEquals("￥0", text(a, R.id.tv_coupon));
        click(row(rv, 1).findViewById(R.id.ll_c)); // and 108
        assertEquals("￥198.0", text(a, R.id.tv_total_price));

        // Drops the second technician (back to 90) and takes the coupon again (80) before emptying
        // the choice.
        click(row(rv, 1).findViewById(R.id.ll_c));
        toggleCoupon(a);
        click(row(rv, 0).findViewById(R.id.ll_c)); // none chosen: the coupon outgrows the total and goes
        assertEquals("￥0", text(a, R.id.tv_coupon));
        // Choosing the first technician again gives 90.0 with no coupon, and payment must charge
        // exactly that.
        click(row(rv, 0).findViewById(R.id.ll_c));
        assertEquals("￥90.0", text(a, R.id.tv_total_price));
        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> a.isFinishing());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(90.0, pay.getDoubleExtra("moneyStr", 0), 0.001);
        assertEquals(90.0, order(pay.getStringExtra("order_id")).get("actual_price").getAsDouble(), 0.001);
    }

    @Test
    public void formsTakeACouponOrAPeopleCountBeforeTheirTechniciansCome() throws Exception {
        newUser("13900001409");
        YDActivity a;
        YDActivityBAC b;
        synchronized (Db.get()) { // the stand-in answers nothing until the block ends
            a = open(YDActivity.class, form("4", "2", "温灸调理", 1, 2.0, 60, tomorrowAt(9)));
            XZKQLQActivity k = open(XZKQLQActivity.class, new Intent().putExtra("merchant_id", "2"));
            // Both confirmations below happen before either form has its technicians or data,
            // since no reply can come in yet.
            click(k.findViewById(R.id.tv_to_yk)); // no coupon
            b = open(YDActivityBAC.class, form("1", "1", "足疗", 0, 128, 60, tomorrowAt(9)));
            click(((ViewGroup) b.findViewById(R.id.mAmountView)).getChildAt(2)); // two people, no free technician known
        }
        // An error from EventBus would mean delivering the coupon to the still-empty form failed
        // in a subscriber.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR)); // the form took the coupon
        Field persons = YDActivityBAC.class.getDeclaredField("person_count");
        persons.setAccessible(true);
        // With no technician known, the + tap leaves the count sent at 0 rather than 2.
        assertEquals(0, persons.getInt(b)); // the count sent is that of the technicians taken
        Backend.await(() -> count(a, R.id.rv) == 2 && b.findViewById(R.id.view_ydrs).getVisibility() == View.VISIBLE);
        click(row(list(a, R.id.rv), 0).findViewById(R.id.ll_c));
        assertEquals("￥90.0", text(a, R.id.tv_total_price));
        // Going down to one person takes the first free technician; the total 150.00 is that
        // technician's price, not the 128 in the extras.
        click(((ViewGroup) b.findViewById(R.id.mAmountView)).getChildAt(0)); // one person: the first free technician
        assertEquals("￥150.00", text(b, R.id.tv_total_price));
        assertEquals(1, persons.getInt(b));
    }

    @Test
    public void olderFormPricesPeopleForAServiceWithoutTechnicians() throws Exception {
        newUser("13900001410");
        // A copy of service 1 without its id; the insert gives it a new id that no technician is
        // listed under.
        JsonObject s = Db.get().find("services", "id", "1").deepCopy();
        s.remove("id");
        Db.get().insert("services", s);
        try {
            YDActivityBAC a = open(YDActivityBAC.class, form(s.get("id").getAsString(), "1", "足疗", 1, 2.0, 60, tomorrowAt(8)));
            // Nothing on screen changes when no technician comes, so this waits for the requests
            // themselves to finish.
            answered(); // no technician came
            click(((ViewGroup) a.findViewById(R.id.mAmountView)).getChildAt(2));
            // With no technicians, the older form prices people by the extras: 2 people × 2.0 × 60
            // minutes = 240.0.
            assertEquals("￥240.0", text(a, R.id.tv_total_price));
            click(a.findViewById(R.id.rl_dyq));
            assertEquals(240.0, shadowOf(a).getNextStartedActivity().getDoubleExtra("totaolmoney", 0), 0.001);
        } finally {
            // Removes the copy even if the test fails, so later tests see the original services
            // table.
            Db.get().table("services").remove(s);
        }
    }

    @Test
    public void serviceRowOfAPerPersonMerchantBooksByPrice() {
        // Merchant 3 books per person; its first service row opens the detail.
        XQActivity x = MerchantTest.merchant("3");
        click(list(x, R.id.rv).getChildAt(0));
        DDXQActivity a = follow(x, DDXQActivity.class);
        Backend.await(() -> text(a, R.id.tv_zj).startsWith("￥"));
        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceTimeDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's unit price must match the total shown on the detail.
        assertEquals(text(a, R.id.tv_zj), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_unit_price)).getText().toString());
    }

    @Test
    public void bookedTechnicianIsGreyedOutAndCannotBeChosen() throws Exception {
        String aut = newUser("13900001407");
        long at = tomorrowAt(17);
        JsonObject prm = new JsonObject();
        prm.addProperty("service_id", "15");
        prm.addProperty("appointment_time", String.valueOf(at));
        prm.add("technicians", JsonParser.parseString("[\"15\"]"));
        // A pre-order for technician 15 at the same slot makes that technician booked when the
        // form loads.
        assertEquals(0, Backend.post("CreatePreOrderAction", prm, aut).get("ret").getAsInt());
        YDActivity a = open(YDActivity.class, form("15", "8", "中式足疗60分钟", 1, 1.6, 60, at));
        Backend.await(() -> count(a, R.id.rv) == 2);
        // Booked technicians sort after free ones, so with two listed the booked one is row 1.
        View booked = row(list(a, R.id.rv), 1); // booked ones sort last
        assertEquals("胡军", text(booked, R.id.tv_title));
        assertEquals("已被预订", text(booked, R.id.tv_wait_time));
        assertFalse(booked.findViewById(R.id.ll_c).isClickable());
    }

    @Test
    public void contactPhoneAndSexReturnToTheForm() throws Exception {
        newUser("13900001404");
        YDActivity a = open(YDActivity.class, form("1", "1", "足疗", 0, 128, 60, tomorrowAt(15)));
        // The form masks the middle four digits of the logged-in phone.
        assertEquals("139****1404", text(a, R.id.tv_contact_number));
        click(a.findViewById(R.id.rl_gbsjh));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DDXSJActivity.class.getName(), next.getComponent().getClassName());
        DDXSJActivity p = open(DDXSJActivity.class, next);
        assertEquals("13900001404", text(p, R.id.et_nickname));
        ((EditText) p.findViewById(R.id.et_nickname)).setText("");
        click(p.findViewById(R.id.tv_to_yk));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("139****1404", text(a, R.id.tv_contact_number));
        p = open(DDXSJActivity.class, next);
        ((EditText) p.findViewById(R.id.et_nickname)).setText("13712345678");
        click(p.findViewById(R.id.tv_to_yk));
        assertTrue(p.isFinishing());
        assertEquals("137****5678", text(a, R.id.tv_contact_number));

        click(a.findViewById(R.id.rl_sex));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TakeSexDialog);
        // `clickText` climbs from the text to its first clickable parent before tapping.
        assertTrue(clickText(d.getWindow().getDecorView(), "男士"));
        assertFalse(d.isShowing());
        assertEquals("男士", text(a, R.id.rl_sex));
        click(a.findViewById(R.id.rl_sex));
        // Cancelling closes the dialog without changing the choice made before.
        assertTrue(clickText(d.getWindow().getDecorView(), "取消"));
        assertFalse(d.isShowing());
        assertEquals("男士", text(a, R.id.rl_sex));

        ((EditText) a.findViewById(R.id.et_customer_name)).setText("李四");
        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> a.isFinishing());
        JsonObject o = order(shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        assertEquals("13712345678", o.get("contact_number").getAsString());
        // The phone entered replaces the login phone in the order, and "男士" is stored as sex 1.
        assertEquals(1, o.get("customer_sex").getAsInt());
    }

    @Test
    public void technicianDetailOpensItsMerchant() {
        JSXQActivity a = open(JSXQActivity.class, new Intent().putExtra("technician_id", "3"));
        JsonObject t = Db.get().find("technicians", "id", "3");
        Backend.await(() -> text(a, R.id.tv_technician_name).length() > 0);
        assertEquals(t.get("technician_name").getAsString(), text(a, R.id.tv_technician_name));
        assertEquals(t.get("level").getAsString(), text(a, R.id.tv_level));
        assertEquals(t.get("introduction").getAsString(), text(a, R.id.tv_introduction));
        // The price is the stored double printed by Java, so 1.5 reads "￥1.5/分钟".
        assertTrue(text(a, R.id.tv_technician_score).endsWith("￥" + t.get("unit_price").getAsDouble() + "/分钟"));
        click(a.findViewById(R.id.rl_toxq));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XQActivity.class.getName(), next.getComponent().getClassName());
        // Technician 3 belongs to merchant 2, whose id is passed on as `id`.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void paymentLeavesTheOrderToPay() throws Exception {
        String aut = newUser("13900001405");
        JsonObject prm = new JsonObject();
        prm.addProperty("service_id", "1");
        prm.addProperty("appointment_time", String.valueOf(tomorrowAt(16)));
        prm.addProperty("person_count", 1);
        // The pre-order is made straight through the backend, so payment starts with an unpaid
        // order.
        String id = Backend.post("CreatePreOrderAction", prm, aut).getAsJsonObject("pld").get("order_id").getAsString();
        DDZFActivity a = open(DDZFActivity.class, new Intent().putExtra("order_id", id).putExtra("moneyStr", 128.0).putExtra("service_name", "足疗"));
        assertEquals("128.00", text(a, R.id.tv_my));
        assertEquals("足疗", text(a, R.id.tv_service_name));
        // A payment countdown that started at 10:00 may already have ticked a few seconds.
        assertTrue(text(a, R.id.cdv_).matches("(10:00|09:5\\d)"));

        // The WeChat choice stores a prepay id and pay type 2 but keeps the screen open and starts
        // nothing.
        click(a.findViewById(R.id.tv_to_yk)); // WeChat
        Backend.await(() -> order(id).has("prepay_id"));
        // Its answer reaches the screen before Alipay is chosen.
        answered();
        assertEquals(2, order(id).get("pay_type").getAsInt());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Choosing Alipay and confirming stores pay type 1, finishes the screen and opens the
        // order's detail.
        click(a.findViewById(R.id.rl_zfb));
        click(a.findViewById(R.id.tv_to_yk)); // Alipay
        Backend.await(() -> a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DDXQDDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("order_id"));
        assertEquals(1, order(id).get("pay_type").getAsInt());
        DDXQDDActivity d = open(DDXQDDActivity.class, next);
        Backend.await(() -> d.findViewById(R.id.ll_dzf).getVisibility() == View.VISIBLE);
        // The order is still in state 0, and the detail shows the unpaid section.
        assertEquals(0, order(id).get("state").getAsInt());
    }

    @Test
    public void olderFormSwapsATechnicianWithTheOlderChanger() throws Exception {
        newUser("13900001406");
        YDActivityBAC a = open(YDActivityBAC.class, form("4", "2", "温灸调理", 1, 2.0, 60, tomorrowAt(14)));
        Backend.await(() -> a.findViewById(R.id.view_ydrs).getVisibility() == View.VISIBLE);
        ViewGroup amount = a.findViewById(R.id.mAmountView);
        // Plus then minus leaves one person, and the older form fills the slot with the first free
        // technician at 90.00.
        click(amount.getChildAt(2));
        click(amount.getChildAt(0)); // one person: the first free technician
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("￥90.00", text(a, R.id.tv_total_price));
        String first = ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString();

        // In the older form, tapping a chosen technician opens the older changer instead of
        // toggling it.
        click(row(rv, 0).findViewById(R.id.ll_c));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GHJSActivityBAC.class.getName(), next.getComponent().getClassName());
        GHJSActivityBAC g = open(GHJSActivityBAC.class, next);
        RecyclerView all = g.findViewById(R.id.rv);
        // Row 0 of the changer is the technician already in the form, which is refused with a
        // toast.
        click(row(all, 0).findViewById(R.id.ll_c));
        assertEquals("该技师已被选择，请换一个", ShadowToast.getTextOfLatestToast());
        String other = ((TextView) row(all, 1).findViewById(R.id.tv_title)).getText().toString();
        // Picking the other technician finishes the changer and replaces the form's only row.
        click(row(all, 1).findViewById(R.id.ll_c));
        assertTrue(g.isFinishing());
        assertEquals(other, ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        assertFalse(first.equals(other));

        click(a.findViewById(R.id.tv_zf));
        Backend.await(() -> a.isFinishing());
        JsonObject o = order(shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        // Exactly one technician is stored, and it is the one picked in the changer.
        assertEquals(1, o.getAsJsonArray("technician_ids").size());
        assertEquals(other, Db.get().find("technicians", "id", o.getAsJsonArray("technician_ids").get(0).getAsString()).get("technician_name").getAsString());
    }
}
