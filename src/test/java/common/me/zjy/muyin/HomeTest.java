package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.base.webview.CommonWebViewActivity;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.Db;

/** Issue 10: the home tab (OneFragment in MainActivity) and XZCityActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void backend() {
        assertNotNull(Backend.URL);
    }

    @After
    public void located() {
        System.clearProperty("muyin.location.city");
    }

    /** Lays the list out tall enough for every row and returns row pos. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The merchant beans the screen's list (R.id.rv) shows. */
    @SuppressWarnings("unchecked")
    static List<GetMerchantListAction.PldBean> merchants(View screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /** The home with its first page of merchants, its banner and its categories loaded. */
    private MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        assertEquals("成都", text(v, R.id.tv_city));
        assertEquals("成都", App.getInstance().getBDCity());
        assertEquals(1, App.getInstance().getCurrentCityID());
        assertEquals("成都　多云　18-26℃　空气质量：良", text(v, R.id.tv_tq));
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.convenientBanner).getVisibility());
        assertEquals(Db.get().where("banners", "city_id", 1).size(), banner.getAdapter().getCount());
    }

    @Test
    public void locatedCityIsMatchedWithTheServerList() {
        System.setProperty("muyin.location.city", "北京市");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> App.getInstance().getCurrentCityID() == 2);
        assertEquals("北京", App.getInstance().getCurrentCity());
        assertEquals("北京", text(a.findViewById(android.R.id.content), R.id.tv_city));
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        Backend.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
    }

    @Test
    public void categoryOpensItsSearchAndJoinsTheArcMenu() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        RecyclerView top = a.findViewById(R.id.rv_top);
        Backend.await(() -> top.getAdapter().getItemCount() == 7);
        assertEquals("全部", text(row(top, 6), R.id.tv_title));
        row(top, 1).performClick();
        Intent i = next(a);
        assertEquals(SearchResActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("styleid", 0));
        assertTrue(App.getInstance().getHisCenter().contains("推拿"));
        c.pause().stop().restart().start().resume();
        assertEquals("推拿", text(a.findViewById(android.R.id.content), R.id.tv_s1));
        row(top, 6).performClick();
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
        assertEquals("￥ " + first.getPer_person(), text(card, R.id.tv_rjxf));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_leb3).getVisibility());
        assertEquals(first.getCoupon() == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.ll_yhq).getVisibility());
        assertEquals(first.getAut() == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.tv_rz).getVisibility());
        // Load more: the stick layout scrolled to its end asks for the next page (offset 10).
        a.findViewById(R.id.sl).scrollTo(0, 100000);
        pullUp(a.findViewById(R.id.refreshLayout));
        idle(1000);
        int all = Db.get().where("merchants", "city_id", 1).size();
        Backend.await(() -> list.size() == all);
        assertEquals(all, list.stream().map(GetMerchantListAction.PldBean::getId).distinct().count());
        // Pull to refresh: the first page again.
        a.findViewById(R.id.sl).scrollTo(0, 0);
        pullDown(a.findViewById(R.id.refreshLayout));
        Backend.await(() -> merchants(a.getWindow().getDecorView()).size() == 10);
        row(rv, 2).performClick();
        Intent i = next(a);
        assertEquals(XQActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(merchants(a.getWindow().getDecorView()).get(2).getId(), i.getStringExtra("id"));
    }

    static void pullUp(View layout) {
        drag(layout, 800, 100);
    }

    static void pullDown(View layout) {
        drag(layout, 100, 800);
    }

    private static void drag(View layout, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, to, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 50, to, 0));
    }
}
