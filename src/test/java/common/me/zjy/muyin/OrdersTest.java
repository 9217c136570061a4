/*
 * Drives the app's orders tab and its order detail, refund, after-sales, invoice and review
 * screens under Robolectric, and checks each against the orders kept in the Db tables. ordersTab
 * opens MainActivity on its third tab and hands the activity back through a one-element array, so
 * a test can read the intents that screen starts. rows reads what the tab's list adapter holds at
 * the moment of the call, so it is called again inside each Backend.await condition while loads
 * finish. Tests that change an order log in as their own phone first and then copy a seeded order
 * to that user with copyOrder. confirm presses the confirm button of the latest dialog.
 */
package common.me.zjy.muyin;

import static common.me.zjy.muyin.BookingTest.order;
import static common.me.zjy.muyin.BookingTest.tomorrowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.LXKFDialog;
import common.me.zjy.base.dialog.TakePhotoDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.res.GetOrderListAction;
import common.me.zjy.muyin.frg.ThreeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

public class OrdersTest extends AppTest {
    /** MainActivity on its orders tab; returns the tab's view. */
    static View ordersTab(MainActivity[] main) {
        // The activity goes into main[0] because the method returns the fragment's view, and
        // callers still need the activity for shadowOf(...).getNextStartedActivity().
        main[0] = open(MainActivity.class, null);
        click(main[0].findViewById(R.id.radiobutton_select_3));
        // The orders tab is found by its fragment type rather than by position, so other fragments
        // held by the manager are skipped.
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeFragment) {
                return f.getView();
            }
        }
        // Reached when clicking the third radio button did not add a ThreeFragment, so the test
        // fails here rather than later on a null view.
        throw new AssertionError("no orders tab");
    }

    @SuppressWarnings("unchecked")
    static List<GetOrderListAction.PldBean.OrderListBean> rows(View tab) {
        // The unchecked cast assumes the rv list is backed by a BaseQuickAdapter of order rows;
        // reading getData on each call sees the rows as they stand when the condition is checked.
        return ((BaseQuickAdapter<GetOrderListAction.PldBean.OrderListBean, ?>) ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /** A copy of a seeded order (same state) for the phone's user, so tests that change it leave user 1's alone. */
    static String copyOrder(String seedId, String phone) {
        // deepCopy keeps the seeded order untouched while id and user_id are changed on the copy.
        JsonObject o = order(seedId).deepCopy();
        // Dropping id lets insert give the copy its own id, which is then read from the returned
        // row.
        o.remove("id");
        // The user is looked up by phone, so the phone must already have a user; every caller logs
        // in with that phone before copying.
        o.add("user_id", Db.get().find("users", "phone_num", phone).get("id"));
        return Db.get().insert("orders", o).get("id").getAsString();
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test when no view in the dialog carries the confirm text, since clickText
        // returns false then.
        assertTrue(clickText(d.getWindow().getDecorView(), "确定"));
    }

    // ---- jobs ----

    @Test
    public void ordersTabAsksLoggedOutUsersToLogIn() {
        // An empty aut leaves the app logged out, so the first row of the list is a login prompt
        // instead of an order.
        App.getInstance().setAut("");
        MainActivity[] main = new MainActivity[1];
        View tab = ordersTab(main);
        View login = row(tab.findViewById(R.id.rv), 0).findViewById(R.id.tv_tologin);
        click(login);
        assertEquals(LoginAboutActivity.class.getName(), shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersTabListsEachStateAndOpensItsScreens() throws Exception {
        Backend.login(Backend.PHONE);
        MainActivity[] main = new MainActivity[1];
        View tab = ordersTab(main);
        // The seeded user's orders fill at least nine rows on the first, unfiltered tab before any
        // filter tab is picked.
        Backend.await(() -> rows(tab).size() >= 9);
        RecyclerView rv = tab.findViewById(R.id.rv);
        ViewGroup tabs = tab.findViewById(R.id.tl_time);
        // Filter tabs 1 to 3 map to order states 0, 1 and 2; tab 0 is the unfiltered list already
        // loaded above.
        int[] states = {0, 1, 2};
        for (int t = 1; t <= 3; t++) {
            click(tabs.getChildAt(t));
            int state = states[t - 1];
            // Waits until the first row carries the new state, because the previous tab's rows
            // stay in the adapter until the reload lands.
            Backend.await(() -> rows(tab).size() > 0 && rows(tab).get(0).getState() == state);
            for (GetOrderListAction.PldBean.OrderListBean o : rows(tab)) {
                assertEquals(state, o.getState());
                // Rows under state 2 must all be unreviewed (is_evaluation 0).
                assertTrue(state != 2 || o.getIs_evaluation() == 0);
            }
            GetOrderListAction.PldBean.OrderListBean first = rows(tab).get(0);
            // The tv_tk button opens a different screen per state: payment gets price and time
            // extras, refund gets the order through a sticky event, review gets the service head.
            click(row(rv, 0).findViewById(R.id.tv_tk));
            Intent i = shadowOf(main[0]).getNextStartedActivity();
            if (state == 0) {
                assertEquals(DDZFActivity.class.getName(), i.getComponent().getClassName());
                assertEquals(first.getActual_price(), i.getDoubleExtra("moneyStr", 0), 0.001);
                assertEquals(first.getOrder_time(), i.getLongExtra("appointment_time", 0));
            } else if (state == 1) {
                assertEquals(DDTKActivity.class.getName(), i.getComponent().getClassName());
                // A sticky EventBean of type 11 carries the whole order row to the refund screen
                // instead of an order_id extra.
                EventBean sticky = EventBus.getDefault().getStickyEvent(EventBean.class);
                assertEquals(11, sticky.getType());
                assertEquals(first.getId(), ((GetOrderListAction.PldBean.OrderListBean) sticky.getObject()).getId());
                // Sticky events outlive the screen, so they are removed to keep later tests from
                // receiving this one.
                EventBus.getDefault().removeAllStickyEvents();
            } else {
                assertEquals(DDXQPJActivity.class.getName(), i.getComponent().getClassName());
                assertEquals(first.getService_head(), i.getStringExtra("service_head"));
            }
            // Only the refund screen goes without an order_id extra; payment and review get the
            // first row's id.
            assertEquals(state == 1 ? null : first.getId(), i.getStringExtra("order_id"));
        }
        // After the loop the last filter tab (state 2) is still selected, so these clicks act on
        // its first row.
        GetOrderListAction.PldBean.OrderListBean first = rows(tab).get(0);
        click(row(rv, 0));
        Intent detail = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(DDXQDDActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getId(), detail.getStringExtra("order_id"));
        click(row(rv, 0).findViewById(R.id.tv_merchant_name));
        assertEquals(first.getMerchant_id(), shadowOf(main[0]).getNextStartedActivity().getStringExtra("id"));
        click(row(rv, 0).findViewById(R.id.tv_service_name));
        Intent[] service = new Intent[1];
        // Starting the service screen may wait on a request, so each poll takes the next started
        // intent and keeps it only when it is DDXQActivity, passing over any other intents.
        Backend.await(() -> {
            Intent i = shadowOf(main[0]).getNextStartedActivity();
            if (i != null && i.getComponent() != null && DDXQActivity.class.getName().equals(i.getComponent().getClassName())) {
                service[0] = i;
            }
            return service[0] != null;
        });
        assertEquals(first.getService_id(), service[0].getStringExtra("service_id"));
        assertNotNull(service[0].getStringExtra("start_time"));
    }

    @Test
    public void ordersTabRefreshesAndLoadsMore() throws Exception {
        String phone = "13900001501";
        String aut = Backend.login(phone);
        // Twelve pre-orders one hour apart from tomorrow at 10, so the first page of ten leaves
        // two for the next page.
        for (int n = 0; n < 12; n++) {
            JsonObject prm = new JsonObject();
            prm.addProperty("service_id", "1");
            prm.addProperty("appointment_time", String.valueOf(tomorrowAt(10) + n * 3600000L));
            prm.addProperty("person_count", 1);
            assertEquals(0, Backend.post("CreatePreOrderAction", prm, aut).get("ret").getAsInt());
        }
        MainActivity[] main = new MainActivity[1];
        View tab = ordersTab(main);
        // The first load brings a page of ten.
        Backend.await(() -> rows(tab).size() == 10);
        View refresh = tab.findViewById(R.id.refreshLayout);
        ((RecyclerView) tab.findViewById(R.id.rv)).scrollBy(0, 100000); // to the end of the page
        // Runs pending main-looper work so the scroll has settled before the drag begins.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A drag from y 800 up to 200 on the refresh layout while the list sits at its end asks
        // for the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200, 0));
        // Lets 1100 ms of idle time pass so the layout's load-more work can run before rows are
        // counted.
        idle(1100);
        // Ten from the first page plus the remaining two.
        Backend.await(() -> rows(tab).size() == 12);
        click(((ViewGroup) tab.findViewById(R.id.tl_time)).getChildAt(3)); // 待评价: none yet
        Backend.await(() -> rows(tab).isEmpty());
    }

    @Test
    public void serviceOfAnOrderWhoseMerchantIsGoneShowsTheReply() throws Exception {
        String phone = "13900001506";
        Backend.login(phone);
        String id = copyOrder("4", phone);
        // Points the copied order at merchant 999 so that opening its service shows the
        // merchant-missing toast.
        order(id).addProperty("merchant_id", "999");
        MainActivity[] main = new MainActivity[1];
        View tab = ordersTab(main);
        Backend.await(() -> rows(tab).size() == 1);
        click(row(tab.findViewById(R.id.rv), 0).findViewById(R.id.tv_service_name));
        Backend.await(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast so the second wait cannot pass on it.
        ShadowToast.reset();
        DDXQDDActivity a = open(DDXQDDActivity.class, new Intent().putExtra("order_id", id));
        // The service name only works once the detail has loaded, shown by the order number being
        // filled.
        Backend.await(() -> text(a, R.id.tv_order_no).length() > 0);
        click(a.findViewById(R.id.tv_service_name));
        Backend.await(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderDetailShowsEachState() throws Exception {
        Backend.login(Backend.PHONE);
        // Each pair is a seeded order id and the single state panel that must be visible for it;
        // orders 2 and 4 share the to-use panel.
        String[][] panels = {{"1", "ll_dzf"}, {"2", "ll_dsy"}, {"4", "ll_dsy"}, {"7", "ll_tk"}, {"8", "ll_yqx"}};
        for (String[] p : panels) {
            DDXQDDActivity a = open(DDXQDDActivity.class, new Intent().putExtra("order_id", p[0]));
            // Panel ids are held as names in the table, so they are resolved to resource ids at
            // run time.
            int panel = a.getResources().getIdentifier(p[1], "id", a.getPackageName());
            Backend.await(() -> a.findViewById(panel).getVisibility() == View.VISIBLE);
            JsonObject o = order(p[0]);
            assertEquals(o.get("order_no").getAsString(), text(a, R.id.tv_order_no));
            assertEquals(o.get("person_count").getAsInt() + "人", text(a, R.id.tv_person_count));
            assertEquals(o.getAsJsonArray("technician_ids").size(), count(a, R.id.rv_js));
            for (String other : new String[]{"ll_dzf", "ll_dsy", "ll_tk", "ll_yqx"}) {
                int id = a.getResources().getIdentifier(other, "id", a.getPackageName());
                // Exactly one of the four panels is visible: the one named for this order.
                assertEquals(other, other.equals(p[1]), a.findViewById(id).getVisibility() == View.VISIBLE);
            }
            switch (p[0]) {
                case "1": // to pay: the ten minutes from the order's time count down, and pay
                    // Seconds left in the ten-minute payment window, rounded up: with 125300 ms
                    // left, (125300 + 999) / 1000 = 126.
                    long left = (o.get("order_time").getAsLong() + 600000 - System.currentTimeMillis() + 999) / 1000;
                    String shown = text(a, R.id.cdv_);
                    // The countdown text reads as mm:ss, so "02:06" becomes 2 * 60 + 6 = 126,
                    // allowed to differ by two seconds from the computed value.
                    assertEquals(left, Integer.parseInt(shown.substring(0, 2)) * 60 + Integer.parseInt(shown.substring(3)), 2);
                    click(a.findViewById(R.id.ll_topay));
                    Intent pay = shadowOf(a).getNextStartedActivity();
                    assertEquals(DDZFActivity.class.getName(), pay.getComponent().getClassName());
                    assertEquals(256.0, pay.getDoubleExtra("moneyStr", 0), 0.001);
                    break;
                case "2": // to use: verify code, technicians and their amounts, coupon, refund, after-sales, invoice
                    assertTrue(text(a, R.id.tv_verify_code_des).contains("83921045"));
                    assertEquals(2, count(a, R.id.rv_ddje));
                    assertEquals("￥30", text(a, R.id.tv_reduce_price));
                    assertEquals("￥267.00", text(a, R.id.tv_actual_price));
                    assertEquals(View.VISIBLE, a.findViewById(R.id.ll_qxdd).getVisibility());
                    click(a.findViewById(R.id.rl_sqsh));
                    // The after-sales row opens its screen with this order's id.
                    assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
                    click(a.findViewById(R.id.rl_lsj));
                    Dialog d = ShadowDialog.getLatestDialog();
                    assertTrue(d instanceof LXKFDialog);
                    // The contact dialog shows the service phone of merchant 2 as stored in the
                    // merchants table.
                    assertEquals(Db.get().find("merchants", "id", "2").get("service_phone").getAsString(),
                            ((android.widget.TextView) d.findViewById(R.id.tv_service_phone)).getText().toString());
                    // Dismissed so later dialogs in the loop are not confused with it.
                    d.dismiss();
                    break;
                case "4": // used, not reviewed: review
                    assertEquals(View.VISIBLE, a.findViewById(R.id.tv_wczt).getVisibility());
                    assertEquals("已核销", text(a, R.id.tv_dsy));
                    assertTrue(((ImageView) a.findViewById(R.id.tv_wczt)).getDrawable().getAlpha() > 0); // the stamp shows
                    assertEquals(View.GONE, a.findViewById(R.id.ll_qxdd).getVisibility());
                    click(a.findViewById(R.id.tv_to_yk));
                    assertEquals(DDXQPJActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
                    click(a.findViewById(R.id.ll_zlyd));
                    assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
                    break;
                case "7": // refunded
                    assertEquals("已退款  ￥270.00", text(a, R.id.tv_tktype));
                    break;
                default: // cancelled: no after-sales, no invoice
                    assertEquals(View.GONE, a.findViewById(R.id.rl_sqsh).getVisibility());
                    assertEquals(View.GONE, a.findViewById(R.id.ll_to_fp).getVisibility());
                    break;
            }
        }
    }

    @Test
    public void refundFromTheDetailLeavesTheOrderRefunded() throws Exception {
        String phone = "13900001502";
        Backend.login(phone);
        String id = copyOrder("2", phone);
        DDXQDDActivity a = open(DDXQDDActivity.class, new Intent().putExtra("order_id", id));
        // The refund button only shows once the order has loaded.
        Backend.await(() -> a.findViewById(R.id.ll_qxdd).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.ll_qxdd));
        DDTKActivity tk = follow(a, DDTKActivity.class);
        // The refund screen prints the price without the two decimals the detail uses.
        assertEquals("￥267.0", text(tk, R.id.tv_actual_price));
        assertEquals("2人", text(tk, R.id.tv_person_count));
        click(tk.findViewById(R.id.checkbox_2));
        click(tk.findViewById(R.id.tv_to_yk));
        confirm();
        Backend.await(tk::isFinishing);
        assertEquals("退款申请已提交,退款金额将七个工作日内到账! ", ShadowToast.getTextOfLatestToast());
        // A refunded order is stored with state -2.
        assertEquals(-2, order(id).get("state").getAsInt());
        // Finishing the refund screen leads to a detail screen for the same order, which then
        // shows the refunded panel.
        DDXQDDActivity d = follow(tk, DDXQDDActivity.class);
        Backend.await(() -> d.findViewById(R.id.ll_tk).getVisibility() == View.VISIBLE);
        assertEquals("已退款  ￥267.00", text(d, R.id.tv_tktype));
    }

    @Test
    public void afterSalesNeedsPhoneAndComplaint() throws Exception {
        String phone = "13900001503";
        Backend.login(phone);
        String id = copyOrder("9", phone);
        DDSHActivity a = open(DDSHActivity.class, new Intent().putExtra("order_id", id));
        // The phone is checked before the complaint, so the empty form reports the phone first.
        click(a.findViewById(R.id.tv_to_yk));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_lxfs)).setText(phone);
        click(a.findViewById(R.id.tv_to_yk));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_pj)).setText("房间太吵");
        click(a.findViewById(R.id.tv_to_yk));
        confirm();
        Backend.await(a::isFinishing);
        assertEquals(1, order(id).get("is_sale_service").getAsInt());
        // The after-sales record is found by the order's id and holds the complaint and contact
        // number typed above.
        JsonObject rec = Db.get().find("after_sales", "order_id", order(id).get("id"));
        assertEquals("房间太吵", rec.get("complaint").getAsString());
        assertEquals(phone, rec.get("cantact_number").getAsString());
        // After submitting, the screen starts another activity carrying the same order id.
        assertEquals(id, shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
    }

    @Test
    public void invoiceIsAppliedForAndTheDetailRefreshes() throws Exception {
        String phone = "13900001504";
        Backend.login(phone);
        String id = copyOrder("9", phone);
        DDXQDDActivity a = open(DDXQDDActivity.class, new Intent().putExtra("order_id", id));
        // The invoice row shows before the order has come; its tap does nothing until then.
        answered();
        Backend.await(() -> a.findViewById(R.id.ll_to_fp).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.ll_to_fp));
        DDFPActivity fp = follow(a, DDFPActivity.class);
        // When the order has a service_id the merchant-name field shows the name of service 4,
        // else it stays empty.
        assertEquals(order(id).has("service_id") ? Db.get().find("services", "id", "4").get("service_name").getAsString() : "", text(fp, R.id.tv_merchant_name));
        assertEquals("￥108.0", text(fp, R.id.tv_service_name));
        ((EditText) fp.findViewById(R.id.et_fptt)).setText("某某公司");
        ((EditText) fp.findViewById(R.id.et_sr)).setText("王五");
        ((EditText) fp.findViewById(R.id.et_dh)).setText("13600000000");
        ((EditText) fp.findViewById(R.id.et_dz)).setText("成都市武侯区1号");
        click(fp.findViewById(R.id.tv_to_yk));
        confirm();
        Backend.await(fp::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject inv = order(id).getAsJsonObject("invoice");
        assertEquals("某某公司", inv.get("invoice_title").getAsString());
        assertEquals("王五", inv.get("mail_name").getAsString());
        assertEquals("13600000000", inv.get("mail_phone").getAsString());
        assertEquals("成都市武侯区1号", inv.get("mail_address").getAsString());
        // The detail reloads after the invoice is saved and then hides the invoice row.
        Backend.await(() -> a.findViewById(R.id.ll_to_fp).getVisibility() == View.GONE); // event 16 reloaded it
    }

    @Test
    public void reviewWithAPictureShowsInTheMerchantsReviews() throws Exception {
        String phone = "13900001505";
        String aut = Backend.login(phone);
        String id = copyOrder("4", phone);
        DDXQPJActivity a = open(DDXQPJActivity.class, new Intent().putExtra("order_id", id).putExtra("service_head", "h"));
        RecyclerView strip = a.findViewById(R.id.rv);
        click(row(strip, 0).findViewById(R.id.iv_pic)); // the footer's add button
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TakePhotoDialog);
        // Cancel closes the photo dialog without starting a picker.
        assertTrue(clickText(d.getWindow().getDecorView(), "取消"));
        assertFalse(d.isShowing());
        click(row(strip, 0).findViewById(R.id.iv_pic));
        // Picking from the album starts a GET_CONTENT request for a result.
        assertTrue(clickText(d.getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File img = new File(a.getCacheDir(), "review.png");
        // A small file in the cache gives the returned URI real bytes to read and upload.
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Two items: the picked picture plus the add footer.
        Backend.await(() -> strip.getAdapter().getItemCount() == 2);
        ((EditText) a.findViewById(R.id.et_pj)).setText("手法专业，环境很好");
        click(a.findViewById(R.id.tv_to_yk));
        Backend.await(a::isFinishing);
        assertEquals(1, order(id).get("is_evaluation").getAsInt());

        JsonObject prm = new JsonObject();
        prm.addProperty("merchant_id", order(id).get("merchant_id").getAsString());
        prm.addProperty("index", 0);
        prm.addProperty("count", 50);
        // Reads the merchant's review list straight from the backend to see the new text and an
        // uploaded image path.
        String list = Backend.post("GetMerchantEvaluateListAction", prm, aut).toString();
        assertTrue(list.contains("手法专业，环境很好"));
        assertTrue(list.contains("/img/"));
    }
}
