/*
 * Looks up routes between the user's current location and a merchant point passed in the intent
 * extras, and lists them. onResload reads the extras, builds both end points, creates the
 * RoutePlanSearch with this activity as listener, and starts a transit search. The three mode
 * buttons send transit, walking or driving searches and record the mode in nowSearchType. The
 * switch swaps start and end and repeats the last mode. Results arrive in the onGet...RouteResult
 * callbacks, which load the route lines into one shared BDLXAdapter. Tapping a row posts that line
 * as a sticky EventBus event and opens RoutePlanDemo.
 */
package common.me.zjy.muyin.baidu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.adapter.BDLXAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Because the activity is its own route listener, every search started through mSearch reports
 * back to the callbacks in this class.
 */
public class CKLXActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * All three modes share this adapter. Each result callback sets its type (0 walking, 1
     * transit, 2 driving) before loading data, and a row click forwards that type as the event's
     * which value.
     */
    private BDLXAdapter adapter;
    /**
     * Created in onResload. onc, onced and onDestroy all call it, so they rely on onResload having
     * run first.
     */
    RoutePlanSearch mSearch = null;

    // 1 = driving, 2 = transit, 3 = walking, -1 = none yet
    int nowSearchType = -1;
    String startNodeStr = "\u5965\u514b\u65af\u5e7f\u573a";
    String endNodeStr = "\u5929\u5e9c\u8f6f\u4ef6\u56ed";
    /**
     * Built from App's current location when the activity object is constructed. onResload does
     * not rebuild it, so the start stays at that value until the switch is toggled.
     */
    PlanNode stNode = PlanNode.withLocation(new LatLng(App.getInstance().getmCurrentLat(), App.getInstance().getmCurrentLon()));
    /**
     * Replaced in onResload by the point from the intent extras before the first search is sent.
     */
    PlanNode enNode = PlanNode.withLocation(new LatLng(30.548064, 104.070239));
    /**
     * startLatLng is the current location read in onResload, and endLatLng is the merchant point
     * from the extras. onced rebuilds both nodes from these two values.
     */
    LatLng startLatLng, endLatLng;

    /**
     * These hold the last result per mode, stored only when it has at least one route line.
     */
    WalkingRouteResult nowResultwalk = null;
    TransitRouteResult nowResultTransit = null;
    DrivingRouteResult nowResultdrive = null;
    RouteLine route = null;
    private String longitude, latitude;
    private String merchant_name;

    @OnCheckedChanged(R.id.iv_switch)
    void onced(boolean isCheck) {
        // Checked means reversed: the merchant becomes the start and the current location the end.
        // The labels and their colours swap to match.
        tv_wz.setTextColor(isCheck ? getResources().getColor(R.color.my_texta) : getResources().getColor(R.color.my_text3));
        tv_to.setTextColor(isCheck ? getResources().getColor(R.color.my_text3) : getResources().getColor(R.color.my_texta));
        tv_wz.setText(isCheck ? merchant_name : "\u6211\u7684\u4f4d\u7f6e");
        tv_to.setText(isCheck ? "\u6211\u7684\u4f4d\u7f6e" : merchant_name);
        // Swap start and end points, then repeat the current search
        stNode = PlanNode.withLocation(isCheck ? endLatLng : startLatLng);
        enNode = PlanNode.withLocation(isCheck ? startLatLng : endLatLng);
        // Repeats whichever search ran last. While nowSearchType is still -1 nothing is sent, but
        // the swapped nodes are used by the next button press.
        switch (nowSearchType) {
            case 1:
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                break;
            case 2:
                // Transit search also needs a city, taken from App; driving and walking send only
                // the two nodes.
                mSearch.transitSearch((new TransitRoutePlanOption())
                        .from(stNode)
                        .city(App.getInstance().getCurrentCity())
                        .to(enNode));
                break;
            case 3:
                mSearch.walkingSearch((new WalkingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                break;
        }
    }

    @OnClick({R.id.iv_bac, R.id.iv_gj, R.id.iv_bx, R.id.iv_zj})
    void onc(View view) {
        // Each button sends one search and records its mode so onced can repeat it after a swap.
        // The routes come back later through the listener callbacks, not here.
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.iv_gj:

                mSearch.transitSearch((new TransitRoutePlanOption())
                        .from(stNode)
                        .city(App.getInstance().getCurrentCity())
                        .to(enNode));
                nowSearchType = 2;
                break;
            case R.id.iv_bx:
                mSearch.walkingSearch((new WalkingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                nowSearchType = 3;
                break;
            case R.id.iv_zj:
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                nowSearchType = 1;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResload() {
        // Both extras must be present and numeric. Double.parseDouble below throws on a missing or
        // non-numeric value.
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        merchant_name = getIntent().getStringExtra("merchant_name");
        // LatLng takes latitude first, so latitude "31.2" and longitude "121.5" give LatLng(31.2,
        // 121.5).
        endLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        startLatLng = new LatLng(App.getInstance().getmCurrentLat(), App.getInstance().getmCurrentLon());
        // Only the end node is rebuilt here; stNode keeps the location read when the activity was
        // constructed.
        enNode = PlanNode.withLocation(endLatLng);
        tv_title_top.setText("\u67e5\u770b\u8def\u7ebf");
        tv_to.setText(merchant_name);
        // Create the route search and listen for its results
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // The adapter must exist before the first search, because every result callback calls
        // adapter.setType and setNewData.
        initRecycle();
        mSearch.transitSearch((new TransitRoutePlanOption())
                .from(stNode)
                .city(App.getInstance().getCurrentCity())
                .to(enNode));
        // Transit is the first mode, so recording 2 lets the switch repeat it without a button
        // press.
        nowSearchType = 2;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cklx);
        // Views must be bound before any code that writes to tv_title_top, tv_to or mRecyclerView,
        // such as onResload.
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy. EventBus rejects a class without a @Subscribe
        // method, and onMessageEvent provides one.
        EventBus.getDefault().register(this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending OkHttpUtils requests tagged with this activity, and releases the
        // route search with its listener.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        mSearch.destroy();
    }


    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // The list always reports that it can scroll vertically.
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BDLXAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                // A sticky post reaches RoutePlanDemo even though that screen subscribes after the
                // event is sent. Type 2 marks the event kind, and which carries the adapter's mode
                // value for the clicked line.
                EventBus.getDefault().postSticky(new EventBean().setObject(baseAdapter.getData().get(position)).setType(2).setWhich(adapter.getType()));

                openActivity(RoutePlanDemo.class);

            }
        });

        // Each search delivers its whole list through setNewData, so load-more is turned off and
        // marked as finished.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();


    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // The toast appears on any error. The checks below then decide whether to show a dialog,
        // fill the list or stop.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c");
        }
        // Only the walking callback shows a dialog for an ambiguous address; its single button
        // just dismisses it.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            AlertDialog.Builder dia = new AlertDialog.Builder(this);
            dia.setTitle("\u63d0\u793a");
            dia.setMessage("\u68c0\u7d22\u5730\u5740\u6709\u6b67\u4e49\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e\u3002\n\u53ef\u901a\u8fc7getSuggestAddrInfo()\u63a5\u53e3\u83b7\u5f97\u5efa\u8bae\u67e5\u8be2\u4fe1\u606f");
            dia.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dia.create().show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            // A non-empty result replaces the whole list. Type 0 marks the entries as walking
            // lines.
            if (result.getRouteLines().size() >= 1) {
                nowResultwalk = result;


                List<WalkingRouteLine> ls = result.getRouteLines();
                adapter.setType(0);
                adapter.setNewData(ls);
            } else if (result.getRouteLines().size() == 1) {
                route = result.getRouteLines().get(0);
            } else {
                Log.d("route result", "\u7ed3\u679c\u6570<0");
                return;
            }
        }

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c");
        }
        // Transit returns without a dialog on an ambiguous address, unlike walking.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            if (result.getRouteLines().size() >= 1) {
                nowResultTransit = result;

                List<TransitRouteLine> ls = result.getRouteLines();
                TransitRouteLine transitRouteLine = ls.get(0);
                // allStep.get(0) needs the first route line to have at least one step.
                List<TransitRouteLine.TransitStep> allStep = transitRouteLine.getAllStep();
                String stepname = allStep.get(0).getName();
                String km = transitRouteLine.getDistance() + "";
                String time = transitRouteLine.getDuration() + "";
                String wz1 = transitRouteLine.getStarting().getTitle();
                String wz2 = transitRouteLine.getTerminal().getTitle();
                String wz3 = transitRouteLine.getTitle();


                // Type 1 marks the entries as transit lines; the full list ls, not only its first
                // line, goes to the adapter.
                adapter.setType(1);
                adapter.setNewData(ls);
            } else if (result.getRouteLines().size() == 1) {
                route = result.getRouteLines().get(0);
            } else {
                Log.d("route result", "\u7ed3\u679c\u6570<0");
                return;
            }
        }

    }

    /**
     * This activity never starts mass transit, indoor or biking searches, so these callbacks have
     * nothing to handle.
     */
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c");
        }
        // Driving, like transit, returns without a dialog on an ambiguous address.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            if (result.getRouteLines().size() >= 1) {
                nowResultdrive = result;


                // Type 2 marks the entries as driving lines. nowResultdrive is the same object as
                // result here.
                adapter.setType(2);
                adapter.setNewData(nowResultdrive.getRouteLines());

            } else if (result.getRouteLines().size() == 1) {
                route = result.getRouteLines().get(0);
            } else {
                Log.d("route result", "\u7ed3\u679c\u6570<0");
                return;
            }

        }

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }


    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

}
