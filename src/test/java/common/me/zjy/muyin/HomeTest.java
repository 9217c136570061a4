/*
 * Robolectric tests drive the home tab of MainActivity and the city chooser XZCityActivity, and
 * compare what the views show with rows of the merchants, banners, services and cities tables in
 * Db. Most tests start from home(), which opens MainActivity and waits until the merchant list,
 * category row, banner and weather line are all filled. The tests steer the located city and
 * latitude through the system properties muyin.location.city and muyin.location.lat, and cityBack
 * clears both after each test. Gestures are built from raw touch events by drag, pullUp and
 * pullDown, and sorted checks the order of a loaded page.
 */
package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.base.webview.CommonWebViewActivity;
import common.me.zjy.muyin.callback.TimeoutCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stub.server.Db;

/** The home tab (OneFragment in MainActivity) and XZCityActivity. */
public class HomeTest extends AppTest {
    /**
     * Runs after every test, so a city or latitude that one test set through the properties is
     * gone before the next test opens the home.
     */
    @After
    public void cityBack() {
        System.clearProperty("muyin.location.city");
        System.clearProperty("muyin.location.lat");
    }

    /** The merchant beans the screen's list (R.id.rv) shows. */
    @SuppressWarnings("unchecked")
    static List<GetMerchantListAction.PldBean> merchants(View screen) {
        // The adapter is cast to the raw BaseQuickAdapter to reach getData, which is why the
        // method suppresses unchecked warnings.
        RecyclerView rv = screen.findViewById(R.id.rv);
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** The home with its first page of merchants, its banner and its categories loaded. */
    private MainActivity home() {
        // A null intent opens the home as a plain launch would.
        MainActivity a = open(MainActivity.class, null);
        // Four conditions, each on a separately filled part: ten merchants (one page), a non-empty
        // category row, an adapter on the banner's inner ViewPager (child 0 of the banner view),
        // and a weather line that contains the degree sign.
        Backend.await(() -> merchants(a.getWindow().getDecorView()).size() == 10
                && ((RecyclerView) a.findViewById(R.id.rv_top)).getAdapter().getItemCount() > 0
                && ((ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter() != null
                && text(a.findViewById(android.R.id.content), R.id.tv_tq).contains("℃"));
        return a;
    }

    @Test
    public void homeLoadsForTheLocatedCity() {
        MainActivity a = home();
        View v = a.findViewById(android.R.id.content);
        // With no city property set, the home is expected to settle on 成都, which the app keeps as
        // city id 1.
        assertEquals("成都", text(v, R.id.tv_city));
        assertEquals("成都", App.getInstance().getBDCity());
        assertEquals(1, App.getInstance().getCurrentCityID());
        assertEquals("成都　多云　18-26℃　空气质量：良", text(v, R.id.tv_tq));
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.convenientBanner).getVisibility());
        // The page count is compared with the Db banner rows for city_id 1, so changing the seeded
        // banners for that city does not break the test.
        assertEquals(Db.get().where("banners", "city_id", 1).size(), banner.getAdapter().getCount());
    }

    @Test
    public void locatedCityIsMatchedWithTheServerList() {
        // The located name has one more character at its end than the server's city name; the app
        // is expected to match it to id 2 and show the server's shorter form.
        System.setProperty("muyin.location.city", "北京市");
        MainActivity a = open(MainActivity.class, null);
        Backend.await(() -> App.getInstance().getCurrentCityID() == 2);
        assertEquals("北京", App.getInstance().getCurrentCity());
        View v = a.findViewById(android.R.id.content);
        assertEquals("北京", text(v, R.id.tv_city));
        // The home reloads for it: its merchants and weather.
        Backend.await(() -> merchants(v).size() == 1 && "15".equals(merchants(v).get(0).getId())
                && text(v, R.id.tv_tq).startsWith("北京"));
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner needs its own wait, because the list condition above says nothing about it;
        // city 2 is expected to have exactly one banner.
        Backend.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
    }

    @Test
    public void categoryOpensItsSearchAndJoinsTheArcMenu() {
        // The controller is kept, rather than only the activity, so that the test can later drive
        // a full stop and restart of the home.
        ActivityController<MainActivity> c = openController(MainActivity.class, null);
        MainActivity a = c.get();
        RecyclerView top = a.findViewById(R.id.rv_top);
        // Seven entries, with 全部 expected as the last one at index 6.
        Backend.await(() -> top.getAdapter().getItemCount() == 7);
        assertEquals("全部", text(row(top, 6), R.id.tv_title));
        click(row(top, 1));
        Intent i = next(a);
        assertEquals(SearchResActivity.class.getName(), i.getComponent().getClassName());
        // Row 1 must open the search for style id 2, and its name must be added to the app's
        // history list.
        assertEquals(2, i.getIntExtra("styleid", 0));
        assertTrue(App.getInstance().getHisCenter().contains("推拿"));
        // The activity goes through pause, stop, restart, start and resume before tv_s1 is read,
        // because the test expects the history entry to appear there once the home is shown again.
        c.pause().stop().restart().start().resume();
        assertEquals("推拿", text(a.findViewById(android.R.id.content), R.id.tv_s1));
        click(row(top, 6));
        // The last row sends styleid -1, not a category id; the getIntExtra default of 0 lets this
        // check tell a missing extra apart from -1.
        assertEquals(-1, next(a).getIntExtra("styleid", 0));
    }

    @Test
    public void merchantListPagesRefreshesAndOpensAMerchant() {
        MainActivity a = home();
        List<GetMerchantListAction.PldBean> list = merchants(a.getWindow().getDecorView());
        RecyclerView rv = a.findViewById(R.id.rv);
        GetMerchantListAction.PldBean first = list.get(0);
        View card = row(rv, 0);
        assertEquals(first.getMerchant_name(), text(card, R.id.tv_title));
        // The price row is the bean's per-person value after a currency sign and one space.
        assertEquals("￥ " + first.getPer_person(), text(card, R.id.tv_rjxf));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_leb3).getVisibility());
        // The coupon and certified marks follow the bean's flags: a flag of 1 shows the view, and
        // any other value hides it with GONE.
        assertEquals(first.getCoupon() == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.ll_yhq).getVisibility());
        assertEquals(first.getAut() == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.tv_rz).getVisibility());
        // Load more: the stick layout scrolled to its end asks for the next page (offset 10), 1000 ms after the
        // gesture's posted step, which may wait for the next frame.
        a.findViewById(R.id.sl).scrollTo(0, 100000);
        pullUp(a.findViewById(R.id.refreshLayout));
        // 1100 ms covers the 1000 ms delay described above, with 100 ms to spare.
        idle(1100);
        int all = Db.get().where("merchants", "city_id", 1).size();
        Backend.await(() -> list.size() == all);
        // After load more, the list must hold every merchant of city 1 with no id twice, so a page
        // appended twice, or an overlap between offsets 0 and 10, would fail the distinct count.
        assertEquals(all, list.stream().map(GetMerchantListAction.PldBean::getId).distinct().count());
        // Pull to refresh: the first page again.
        a.findViewById(R.id.sl).scrollTo(0, 0);
        pullDown(a.findViewById(R.id.refreshLayout));
        // A pull down must bring the list back to the first page of ten.
        Backend.await(() -> merchants(a.getWindow().getDecorView()).size() == 10);
        click(row(rv, 2));
        Intent i = next(a);
        assertEquals(XQActivity.class.getName(), i.getComponent().getClassName());
        // The id is compared with row 2 as read again after the refresh, not with the beans read
        // before it.
        assertEquals(merchants(a.getWindow().getDecorView()).get(2).getId(), i.getStringExtra("id"));
    }

    @Test
    public void sortTabsAndFilterPanelReloadTheList() {
        MainActivity a = home();
        View v = a.findViewById(android.R.id.content);
        click(a.findViewById(R.id.radiobutton_sx_2));
        // Tab 2 should sort by booking count, highest first; negating the key lets sorted check it
        // as ascending order.
        Backend.await(() -> sorted(merchants(v), m -> -m.getBook_num()));
        click(a.findViewById(R.id.radiobutton_sx_3));
        Backend.await(() -> sorted(merchants(v), GetMerchantListAction.PldBean::getDistance));
        click(a.findViewById(R.id.radiobutton_sx_1));
        // Tab 1 opens the panel ll_incl instead of sorting at once, and the test idles 200 ms
        // before reading the panel's rows.
        idle(200);
        RecyclerView sx = a.findViewById(R.id.rv_sx);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_incl).getVisibility());
        click(row(sx, 3));
        // Row 3 of the panel picks the per-person order, and the tab then takes that row's text as
        // its own label.
        assertEquals("人均低到高", text(v, R.id.radiobutton_sx_1));
        Backend.await(() -> sorted(merchants(v), GetMerchantListAction.PldBean::getPer_person));
        // Filter: 保健形式 采耳 (style 5), confirm.
        click(a.findViewById(R.id.radiobutton_sx_4));
        idle(200);
        // The filter panel reuses rv_sx: row 0 holds the style group with a nested list, and row 4
        // of that list is style 5.
        RecyclerView styles = row(sx, 0).findViewById(R.id.rv);
        click(row(styles, 4).findViewById(R.id.rb_des));
        click(a.findViewById(R.id.ll_ok));
        // want counts the city 1 merchants with at least one service of style_id 5, worked out
        // from Db so the expected size follows the seed.
        long want = Db.get().where("merchants", "city_id", 1).stream().filter(m -> Db.get().where("services", "merchant_id", m.get("id"))
                .stream().anyMatch(s -> "5".equals(Db.str(s, "style_id")))).count();
        Backend.await(() -> merchants(v).size() == want);
        // want > 0 keeps the check from passing on an empty result, where allMatch would be true
        // and the size wait would be met by an empty list.
        assertTrue(want > 0 && merchants(v).stream().allMatch(m -> m.getStyle_name_list().contains("采耳")));
        // Confirming the filter must also close the panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_incl).getVisibility());
    }

    /**
     * Returns true only when each neighbouring pair is in ascending key order and the list holds
     * exactly ten; keys 3, 5, 5, 9 are in order, yet a list of four still fails.
     */
    static boolean sorted(List<GetMerchantListAction.PldBean> l, java.util.function.ToDoubleFunction<GetMerchantListAction.PldBean> key) {
        for (int i = 1; i < l.size(); i++) {
            if (key.applyAsDouble(l.get(i - 1)) > key.applyAsDouble(l.get(i))) {
                return false;
            }
        }
        // Without the size check, a list of zero or one item, such as one still loading, would
        // pass the loop.
        return l.size() == 10;
    }

    @Test
    public void bannerAndExtendTapsOpenTheirScreens() {
        MainActivity a = home();
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Indexed by banner_type, with null at index 0 so that types 1 to 4 line up with their
        // screens.
        Class<?>[] screens = {null, XQActivity.class, FXXQActivity.class, HomeXZKQActivity.class, CommonWebViewActivity.class};
        List<JsonObject> records = Db.get().where("banners", "city_id", 1);
        for (int p = 0; p < records.size(); p++) {
            // instantiateItem builds the page view for position p directly, so every banner can be
            // tapped without swiping the pager.
            View page = (View) banner.getAdapter().instantiateItem(banner, p);
            click(page.findViewById(R.id.iv_header));
            Intent i = next(a);
            int type = (int) Db.num(records.get(p), "banner_type", 0);
            assertEquals(screens[type].getName(), i.getComponent().getClassName());
            // A type 4 banner passes banner_id as the url extra for the web view; the other types
            // pass it as id.
            assertEquals(Db.str(records.get(p), "banner_id"), i.getStringExtra(type == 4 ? "url" : "id"));
        }
        // Tapped until its answer is in; the permission request may be started in between.
        Intent[] web = {null};
        // The click is inside the condition, so it is repeated on each check until a started
        // intent with a component shows up; an intent started without one does not end the wait.
        Backend.await(() -> {
            click(a.findViewById(R.id.iv_tHomeExtend));
            web[0] = shadowOf(a).getNextStartedActivity();
            return web[0] != null && web[0].getComponent() != null;
        });
        // The expected url is web_url from the extend object in the Db settings.
        assertEquals(Db.str(Db.get().settings().getAsJsonObject("extend"), "web_url"), web[0].getStringExtra("url"));
    }

    @Test
    public void shortcutsSearchCityAndMessagesOpenTheirScreens() {
        MainActivity a = home();
        // ids, screens and codes are parallel arrays: entry k gives the view to tap, the screen it
        // must start, and its code extra. A 0 is both no code and the getIntExtra default, so
        // those entries also pass when no code is sent.
        int[] ids = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll_search, R.id.ll_city, R.id.wdxx};
        Class<?>[] screens = {HomeXZKQActivity.class, GetHomeResActivity.class, GetHomeResActivity.class, GetHomeResActivity.class,
                SearchOneActivity.class, XZCityActivity.class, WDXXActivity.class};
        int[] codes = {0, 230014, 230015, 230016, 0, 0, 0};
        for (int k = 0; k < ids.length; k++) {
            click(a.findViewById(ids[k]));
            Intent i = next(a);
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
            assertEquals(codes[k], i.getIntExtra("code", 0));
        }
    }

    @Test
    public void choosingACityReloadsTheHomeForIt() {
        MainActivity a = home();
        View v = a.findViewById(android.R.id.content);
        click(a.findViewById(R.id.ll_city));
        // The chooser is opened with the very intent the tap started, so it runs with what the
        // home passed it.
        XZCityActivity c = open(XZCityActivity.class, next(a));
        RecyclerView cities = c.findViewById(R.id.rv);
        // The wait ends only when the full list holds every row of the cities table.
        Backend.await(() -> cities.getAdapter().getItemCount() == Db.get().table("cities").size());
        assertEquals("成都", text(c.findViewById(android.R.id.content), R.id.tv_dw));
        // Row 0 of the hot list rv_rm must pick city 2, finish the chooser, and make the home load
        // that city's single merchant and its weather.
        click(row(c.findViewById(R.id.rv_rm), 0));
        assertTrue(c.isFinishing());
        assertEquals(2, App.getInstance().getCurrentCityID());
        Backend.await(() -> merchants(v).size() == 1 && text(v, R.id.tv_tq).startsWith("北京　晴"));
        assertEquals("15", merchants(v).get(0).getId());
        assertEquals("北京", text(v, R.id.tv_city));
        // Later fixes keep the chosen city.
        idle(2500);
        Backend.await(() -> true);
        assertEquals("北京", text(v, R.id.tv_city));
        assertEquals(2, App.getInstance().getCurrentCityID());
        // A listed city, then the located one.
        XZCityActivity c2 = open(XZCityActivity.class, null);
        RecyclerView cities2 = c2.findViewById(R.id.rv);
        Backend.await(() -> cities2.getAdapter().getItemCount() == Db.get().table("cities").size());
        click(row(cities2, 2));
        assertEquals("上海", App.getInstance().getCurrentCity());
        assertEquals(3, App.getInstance().getCurrentCityID());
        XZCityActivity c3 = open(XZCityActivity.class, null);
        RecyclerView cities3 = c3.findViewById(R.id.rv);
        Backend.await(() -> cities3.getAdapter().getItemCount() == Db.get().table("cities").size());
        // ll_lcity picks the located city again, id 1, and the home returns to a full first page.
        click(c3.findViewById(R.id.ll_lcity));
        assertEquals(1, App.getInstance().getCurrentCityID());
        Backend.await(() -> merchants(v).size() == 10);
    }

    @Test
    public void relocationReloadsTheListOnceOnTheNextFix() {
        MainActivity a = home();
        View v = a.findViewById(android.R.id.content);
        // All pages are loaded first, so the reload after the event shows up as a drop back to
        // ten.
        a.findViewById(R.id.sl).scrollTo(0, 100000);
        pullUp(a.findViewById(R.id.refreshLayout));
        idle(1100);
        int all = Db.get().where("merchants", "city_id", 1).size();
        Backend.await(() -> merchants(v).size() == all);
        // Event type 14 on the default bus is what the test posts to make the home treat the next
        // fix as a relocation.
        EventBus.getDefault().post(new EventBean().setType(14));
        Backend.await(() -> merchants(v).size() == 10);
        // Still ten after 2500 ms of further fixes: the list is reloaded once, not on every fix.
        idle(2500);
        Backend.await(() -> true);
        assertEquals(10, merchants(v).size());
        // The reload from the first page turns load more back on.
        a.findViewById(R.id.sl).scrollTo(0, 100000);
        // Paging to the end again shows that the reload reset the paging.
        pullUp(a.findViewById(R.id.refreshLayout));
        idle(1100);
        Backend.await(() -> merchants(v).size() == all);
    }

    @Test
    public void fixWithoutACityWaitsAndTheHomeLocatesOnlyWhileShown() {
        // A fix without a city (failed, or no permission) sets none; the next one with a city does.
        System.setProperty("muyin.location.city", "");
        MainActivity a = open(MainActivity.class, null);
        // With an empty city property, no city may be set during these 1500 ms; the test then
        // supplies 北京市 and expects id 2.
        idle(1500);
        System.setProperty("muyin.location.city", "北京市");
        idle(1000);
        Backend.await(() -> App.getInstance().getCurrentCityID() == 2);
        assertEquals("北京", text(a.findViewById(android.R.id.content), R.id.tv_city));
        // Another tab: no more fixes; back on the home, locating starts again.
        click(a.findViewById(R.id.radiobutton_select_2));
        System.setProperty("muyin.location.lat", "39.9");
        idle(2500);
        assertEquals(30.6586, App.getInstance().getmCurrentLat(), 1e-9);
        click(a.findViewById(R.id.radiobutton_select_1));
        // Back on the home, the new latitude must arrive within 1500 ms.
        idle(1500);
        assertEquals(39.9, App.getInstance().getmCurrentLat(), 1e-9);
    }

    @Test
    public void reloadTapOnAFailedPageShowsProgress() {
        MainActivity a = home();
        // Every answer shows success, so none may still be on its way.
        answered();
        // What a failed request of the screen on top shows, then the user's tap on it.
        App.getInstance().getLoadService().showCallback(TimeoutCallback.class);
        // The tap must hide the parent of the message view and leave refreshLayout INVISIBLE.
        View timeout = withText(a.getWindow().getDecorView(), "网络连接失败，请稍后再试");
        assertTrue(clickText(a.getWindow().getDecorView(), "网络连接失败，请稍后再试"));
        assertEquals(View.GONE, ((View) timeout.getParent()).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.refreshLayout).getVisibility());
    }

    /**
     * Drags from y 800 to y 100, moving the finger up.
     */
    static void pullUp(View layout) {
        drag(layout, 800, 100);
    }

    /**
     * Drags from y 100 to y 800, moving the finger down.
     */
    static void pullDown(View layout) {
        drag(layout, 100, 800);
    }

    /**
     * Sends down, one move and up at x 50, timed 0, 10 and 20 ms after now, so the layout sees one
     * fast stroke of (to - from) pixels.
     */
    private static void drag(View layout, float from, float to) {
        // MotionEvent times are on the uptimeMillis clock, so the events are stamped from it.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, to, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 50, to, 0));
    }
}
