/*
 * Shows one route on the map together with its list of steps. The route arrives as a sticky
 * EventBus event of type 2, carrying a mode in getWhich() (0 walking, 1 transit, 2 driving) and
 * the matching route line object. onMessageEvent takes the map from the MapView, fills
 * BDLXStepAdapter with the steps, writes a headline and a duration/distance summary, and draws a
 * mode-specific overlay. onCreate binds the views before it registers for events, onResload
 * centres the map on the position stored in App, and the pause, resume and destroy callbacks
 * forward to the MapView.
 */
package common.me.zjy.muyin.baidu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.adapter.BDLXStepAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutePlanDemo extends BaseActivity implements BaiduMap.OnMapClickListener {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.button1)
    ImageView button1;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_dis)
    TextView tv_dis;

    int nowSearchType = -1;
    String startNodeStr = "西二旗地铁站";
    String endNodeStr = "百度科技园";

    /**
     * Set to null by searchButtonProcess together with clearing the map.
     */
    RouteLine route = null;
    MassTransitRouteLine massroute = null;
    /**
     * Holds the overlay most recently drawn by onMessageEvent, whatever its mode.
     */
    OverlayManager routeOverlay = null;
    /**
     * Read by all three overlay subclasses to decide whether the custom start and end icons are
     * returned.
     */
    boolean useDefaultIcon = false;
    BaiduMap mBaidumap = null;
    //搜索相关
    RoutePlanSearch mSearch;
    WalkingRouteResult nowResultwalk = null;
    TransitRouteResult nowResultTransit = null;
    DrivingRouteResult nowResultdrive = null;
    boolean hasShownDialogue = false;
    private MyLocationData locData;
    private BDLXStepAdapter adapter;

    /**
     * Checkbox state drives the step list: checked shows it, unchecked sets GONE, which hides it
     * and releases its layout space.
     */
    @OnCheckedChanged(R.id.checkbox_c)
    void onChecked(boolean checked) {
        mRecyclerView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The back icon closes the activity; clicks from button1 also arrive here but match no case,
     * so nothing happens for them.
     */
    @OnClick({R.id.iv_bac, R.id.button1})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
        }
    }

    /**
     * mBaidumap is assigned only in onMessageEvent, so this must run after the route event has
     * been handled. It builds the location marker from accuracy, direction and coordinates cached
     * in App, then animates to that point at zoom 15.
     */
    @Override
    protected void onResload() {
        initRecycle();
        locData = new MyLocationData.Builder()
                .accuracy(App.getInstance().getmCurrentAccuracy())
                .direction(App.getInstance().getmCurrentDirection())
                .latitude(App.getInstance().getmCurrentLat())
                .longitude(App.getInstance().getmCurrentLon())
                .build();
        mBaidumap.setMyLocationData(locData);
        LatLng ll = new LatLng(App.getInstance().getmCurrentLat(),App.getInstance().getmCurrentLon());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }


    /**
     * setContentView must come before ButterKnife.bind so the views exist. Registration comes
     * after binding because EventBus hands a pending sticky event to onMessageEvent during
     * register(), and that handler needs mMapView and the text views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routeplan);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mMapView);
        StatusBarUtil.setMargin(this, iv_bac);
        StatusBarUtil.setMargin(this, button1);
    }

    /**
     * 清除所有Overlay
     */
    public void searchButtonProcess(View view) {
        route = null;
        mBaidumap.clear();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * 对地图事件的消息响应
     */
    @Override
    public void onMapClick(LatLng point) {
        mBaidumap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }

    /**
     * The MapView gets the pause call before the activity's own onPause.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Unregistering before the MapView is destroyed keeps any later event from reaching a map that
     * no longer exists.
     */
    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        super.onDestroy();
    }

    public void initRecycle() {
        // Linear layout manager whose vertical scrolling is always enabled.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
    }

    /**
     * Builds a new adapter on each call and attaches it to the list. Load-more is switched off and
     * marked ended, so the adapter never asks for further pages.
     */
    private void initAdapter() {
        adapter = new BDLXStepAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    /**
     * Sticky and delivered on the main thread, so a route posted before this activity registered
     * still arrives, and the views are touched on the UI thread. Only type 2 is acted on. Sticky
     * events are then removed, so a later registration does not replay the same route.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 2:
                mBaidumap = mMapView.getMap();
                mBaidumap.setOnMapClickListener(this);
                init();
                EventBus.getDefault().removeAllStickyEvents();
                initAdapter();
                // getWhich() picks both the adapter's row layout type and the case below; the cast
                // in each case assumes the event object matches that mode.
                adapter.setType(event.getWhich());
                switch (event.getWhich()) {
                    case 0:
                        //显示步行类型Adapter
                        WalkingRouteLine walkingRouteLine = (WalkingRouteLine) event.getObject();
                        adapter.setNewData(walkingRouteLine.getAllStep());
                        // The first step's instruction becomes the headline, so the step list must
                        // not be empty.
                        WalkingRouteLine.WalkingStep step01 = walkingRouteLine.getAllStep().get(0);
                        tv_des.setText(step01.getInstructions());
                        // Distance is divided by 1000 to get kilometres; for example 2500 becomes
                        // 2 when getDistance returns an int, since integer division drops the
                        // fraction.
                        tv_dis.setText(CommonUtility.secToTime(walkingRouteLine.getDuration()) + "\t|\t" + walkingRouteLine.getDistance() / 1000 + "公里");
                        //加载地图
                        WalkingRouteOverlay walkingRouteOverlay = new MyWalkingRouteOverlay(mBaidumap);
                        mBaidumap.setOnMarkerClickListener(walkingRouteOverlay);
                        routeOverlay = walkingRouteOverlay;
                        walkingRouteOverlay.setData(walkingRouteLine);
                        walkingRouteOverlay.addToMap();
                        walkingRouteOverlay.zoomToSpan();
                        break;
                    case 1:
                        //显示地铁类型Adapter
                        TransitRouteLine transitRouteLine = (TransitRouteLine) event.getObject();
                        adapter.setNewData(transitRouteLine.getAllStep());
                        // Collects the titles of steps that ride a vehicle. Steps with no vehicle
                        // info, a null title or an empty title are skipped, so walking legs do not
                        // appear. For example, titles A, (none), B, C give "A-B".
                        List<String> lsName = new ArrayList<>();
                        for (int i = 0; i < transitRouteLine.getAllStep().size(); i++) {
                            if (transitRouteLine.getAllStep().get(i).getVehicleInfo() == null) {
                                continue;
                            }
                            if (transitRouteLine.getAllStep().get(i).getVehicleInfo().getTitle() == null) {
                                continue;
                            }
                            if ("".equals(transitRouteLine.getAllStep().get(i).getVehicleInfo().getTitle())) {
                                continue;
                            }
                            lsName.add(transitRouteLine.getAllStep().get(i).getVehicleInfo().getTitle());
                        }
                        // Shows the first two titles joined by "-", or just the first. If no step
                        // has a title, the plan is a walk.
                        tv_des.setText(lsName.size() > 1 ? lsName.get(0) + "-" + lsName.get(1) : lsName.size() == 1 ? lsName.get(0) : "步行");
                        // The summary has the same form as in the walking case: duration, a
                        // tab-padded bar, then whole kilometres.
                        tv_dis.setText(CommonUtility.secToTime(transitRouteLine.getDuration()) + "\t|\t" + transitRouteLine.getDistance()
                                / 1000 + "公里");
                        //加载地图
                        TransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaidumap);
                        mBaidumap.setOnMarkerClickListener(overlay);
                        routeOverlay = overlay;
                        overlay.setData(transitRouteLine);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                        break;
                    case 2:
                        //显示驾驶类型Adapter
                        DrivingRouteLine drivingRouteLine = (DrivingRouteLine) event.getObject();
                        // As with walking, the first driving step supplies the headline, so at
                        // least one step is needed.
                        adapter.setNewData(drivingRouteLine.getAllStep());
                        DrivingRouteLine.DrivingStep drivingStep = drivingRouteLine.getAllStep().get(0);
                        tv_des.setText(drivingStep.getInstructions());
                        tv_dis.setText(CommonUtility.secToTime(drivingRouteLine.getDuration()) + "\t|\t" + drivingRouteLine.getDistance() / 1000 + "公里");
                        //加载地图
                        DrivingRouteOverlay overlay1 = new MyDrivingRouteOverlay(mBaidumap);
                        routeOverlay = overlay1;
                        mBaidumap.setOnMarkerClickListener(overlay1);
                        overlay1.setData(drivingRouteLine);
                        overlay1.addToMap();
                        overlay1.zoomToSpan();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Runs for every event type, not just 2, and moves the camera to the cached current
        // position at zoom 15 once any route has been drawn.
        LatLng ll = new LatLng(App.getInstance().getmCurrentLat(),App.getInstance().getmCurrentLon());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Supplies icon_st as the start icon when useDefaultIcon is true and null otherwise; the
         * terminal marker follows the same rule with icon_en.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    /**
     * Same start and terminal icon rule as the driving overlay, applied to walking routes.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    /**
     * Same start and terminal icon rule, applied to transit routes.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }

    }

}
