/*
 * Robolectric tests for a merchant's map screen, its route list and the route detail map, all
 * reached from merchant 1's page through MerchantTest.merchant. Around each test, fix sets App's
 * position to MY_LAT, MY_LON and back restores the earlier one; the routes start from that
 * position, as the starting-point checks show. location, routeList and line form a chain: the map
 * opened from the address row, the route list opened from the map and waited on, then the first
 * row of a given route type with its time and distance text checked. metres gives a flat-earth
 * distance that route lengths are compared with, to within five metres.
 */
package common.me.zjy.muyin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.chad.library.adapter.base.BaseQuickAdapter;

import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.ChoiceMapDialog;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.muyin.baidu.CKLXActivity;
import common.me.zjy.muyin.baidu.LocationDemo;
import common.me.zjy.muyin.baidu.RoutePlanDemo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MapTest extends AppTest {
    /** Merchant 1's point (seed) and the user's fix, as OneFragment stores it from the location stand-in. */
    static final double LAT = 30.64803, LON = 104.043751, MY_LAT = 30.6586, MY_LON = 104.0647;
    /**
     * App's position from before the test, kept so that back can restore it.
     */
    private double lat, lon;

    @Before
    public void fix() {
        lat = App.getInstance().getmCurrentLat();
        lon = App.getInstance().getmCurrentLon();
        located(MY_LAT, MY_LON);
    }

    @After
    public void back() {
        located(lat, lon);
    }

    static void located(double lat, double lon) {
        App.getInstance().setmCurrentLat(lat);
        App.getInstance().setmCurrentLon(lon);
    }

    /** The merchant's map as its page opens it from the address row. */
    static LocationDemo location() {
        return open(MerchantTest.merchant("1"), R.id.rl_tolocation, LocationDemo.class);
    }

    static BaiduMap map(android.app.Activity a) {
        return ((MapView) a.findViewById(R.id.bmapView)).getMap();
    }

    static CKLXActivity routeList() {
        CKLXActivity c = open(location(), R.id.ll_lx, CKLXActivity.class);
        // The route list is only returned once its rows are shown.
        Backend.await(() -> shown(list(c, R.id.rv)));
        return c;
    }

    /** The first line in the route list, after checking that its row shows its time and distance. */
    static RouteLine<?> line(CKLXActivity c, Class<?> type) {
        RecyclerView rv = list(c, R.id.rv);
        // Waits on the class of item 0 as well as on the rows being shown, so after a mode tap the
        // line of the earlier mode is not read.
        Backend.await(() -> type.isInstance(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)) && shown(rv));
        RouteLine<?> line = (RouteLine<?>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        // The row shows secToTime of the duration, a tab, a bar and a tab, then the distance in
        // whole kilometres by integer division: 2500 m shows as 2公里.
        assertEquals(CommonUtility.secToTime(line.getDuration()) + "\t|\t" + line.getDistance() / 1000 + "公里",
                text(rv.getChildAt(0), R.id.tv_time));
        return line;
    }

    /** Metres along the earth's surface. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        // x is the longitude gap in radians scaled by the cosine of the mean latitude, y is the
        // latitude gap, and their length times the 6371000 m radius is the distance; 0.01 degrees
        // of latitude comes to about 1112 m.
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return 6371000 * Math.sqrt(x * x + y * y);
    }

    @Test
    public void merchantOnMap() {
        LocationDemo a = location();
        assertEquals("沐音足道(春熙路店)", text(a, R.id.tv_merchant_name));
        assertEquals("春熙路13号", text(a, R.id.tv_location));
        List<Overlay> overlays = map(a).getOverlays();
        // Only the merchant's marker is on the map.
        assertEquals(1, overlays.size());
        LatLng at = ((Marker) overlays.get(0)).getPosition();
        assertEquals(LAT, at.latitude, 1e-9);
        assertEquals(LON, at.longitude, 1e-9);
        // The map is centred on the merchant, while the location layer shows the user's fix.
        assertEquals(LAT, map(a).getMapStatus().target.latitude, 1e-9);
        assertEquals(MY_LAT, map(a).getLocationData().latitude, 1e-9);
    }

    @Test
    public void routes() {
        CKLXActivity c = routeList();
        assertEquals("我的位置", text(c, R.id.tv_wz));
        assertEquals("沐音足道(春熙路店)", text(c, R.id.tv_to));
        double d = metres(MY_LAT, MY_LON, LAT, LON);
        RouteLine<?> transit = line(c, TransitRouteLine.class);
        // The transit line must be within 5 m of the flat-earth distance between the fix and the
        // merchant.
        assertEquals(d, transit.getDistance(), 5);
        click(c.findViewById(R.id.iv_bx));
        RouteLine<?> walking = line(c, WalkingRouteLine.class);
        assertEquals(d, walking.getDistance(), 5);
        // Walking must take longer than transit, and driving less.
        assertTrue(walking.getDuration() > transit.getDuration());
        click(c.findViewById(R.id.iv_zj));
        RouteLine<?> driving = line(c, DrivingRouteLine.class);
        assertTrue(driving.getDuration() < transit.getDuration());
        assertEquals(MY_LAT, driving.getStarting().getLocation().latitude, 1e-9);

        // The switch swaps start and end; the wait below needs a new driving line object, not the
        // one read before.
        tap(c.findViewById(R.id.iv_switch));
        assertEquals("沐音足道(春熙路店)", text(c, R.id.tv_wz));
        assertEquals("我的位置", text(c, R.id.tv_to));
        Backend.await(() -> line(c, DrivingRouteLine.class) != driving);
        assertEquals(LAT, line(c, DrivingRouteLine.class).getStarting().getLocation().latitude, 1e-9);
    }

    /** Before the first fix App holds (0, 0): no route is found from there. */
    @Test
    public void noRouteWithoutFix() {
        // (0, 0), the position before any fix.
        located(0, 0);
        CKLXActivity c = open(location(), R.id.ll_lx, CKLXActivity.class);
        Backend.await(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        // No rows may be listed when no route is found.
        assertEquals(0, size(list(c, R.id.rv)));
    }

    @Test
    public void routeOnMap() {
        CKLXActivity c = routeList();
        RouteLine<?> transit = line(c, TransitRouteLine.class);
        click(list(c, R.id.rv).getChildAt(0));
        RoutePlanDemo r = follow(c, RoutePlanDemo.class);
        RecyclerView steps = list(r, R.id.rv);
        assertEquals(transit.getAllStep().size(), size(steps));
        assertEquals("公交", text(r, R.id.tv_des));
        List<Overlay> overlays = map(r).getOverlays();
        // Three overlays: the route polyline first, and the merchant's marker at index 2.
        assertEquals(3, overlays.size());
        assertTrue(overlays.get(0) instanceof Polyline);
        assertEquals(LAT, ((Marker) overlays.get(2)).getPosition().latitude, 1e-9);
        // The step list stays hidden until the checkbox is tapped, and the checkbox toggles it
        // back.
        assertEquals(View.GONE, steps.getVisibility());
        tap(r.findViewById(R.id.checkbox_c));
        assertEquals(View.VISIBLE, steps.getVisibility());
        tap(r.findViewById(R.id.checkbox_c));
        assertEquals(View.GONE, steps.getVisibility());
    }

    /** A trip under a kilometre: the transit plan is a walk, with no vehicle to name. */
    @Test
    public void walkOnlyTransit() {
        // 0.002 degrees each way is about 222 m north and 191 m east here, roughly 290 m, well
        // under a kilometre.
        located(LAT + 0.002, LON + 0.002);
        CKLXActivity c = routeList();
        line(c, TransitRouteLine.class);
        assertEquals("步行", text(list(c, R.id.rv).getChildAt(0), R.id.tv_title));
        click(list(c, R.id.rv).getChildAt(0));
        assertEquals("步行", text(follow(c, RoutePlanDemo.class), R.id.tv_des));
    }

    @Test
    public void mapChooser() {
        LocationDemo a = location();
        String[] schemes = {"baidumap://", "amapuri://", "qqmap://"};
        int[] rows = {R.id.rl_bd, R.id.rl_gd, R.id.rl_tx};
        // For each row, the chooser dialog is opened again; the row must start a VIEW intent whose
        // data starts with its scheme and contains the merchant's latitude, then close the dialog.
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(R.id.ll_dt));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof ChoiceMapDialog && d.isShowing());
            click(d.findViewById(rows[i]));
            Intent nav = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, nav.getAction());
            assertTrue(nav.getDataString(), nav.getDataString().startsWith(schemes[i]));
            assertTrue(nav.getDataString(), nav.getDataString().contains(String.valueOf(LAT)));
            assertFalse(d.isShowing());
        }
        click(a.findViewById(R.id.ll_dt));
        Dialog d = ShadowDialog.getLatestDialog();
        // rl_wydl only closes the dialog and starts nothing.
        click(d.findViewById(R.id.rl_wydl));
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
