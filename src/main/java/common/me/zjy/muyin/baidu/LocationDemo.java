/*
 * Reads the merchant's coordinates, name and address from the intent and shows the name and
 * address. It sets the user's own position on the map from what App last stored, then marks the
 * merchant and animates the camera onto it. The route row forwards the coordinates and name to
 * CKLXActivity in a Bundle; the navigation row parses them and hands them to ChoiceMapDialog. The
 * MapView follows the activity's pause, resume and destroy.
 */
package common.me.zjy.muyin.baidu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.ChoiceMapDialog;
import common.me.zjy.muyin.R;

/**
 * 商家位置：地图上标出商家并居中，下方是名称和地址；可查看路线或用地图应用导航。
 */
public class LocationDemo extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.button1)
    ImageView button1;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    /**
     * Set in onResload from the MapView; the click handler and the lifecycle methods do not use
     * it.
     */
    BaiduMap mBaidumap = null;
    /**
     * Kept as the Strings received and parsed where needed. Both must be present and numeric,
     * because Double.parseDouble throws on null or malformed text.
     */
    private String longitude, latitude;
    private String merchant_name;
    private String location;

    @OnClick({R.id.iv_bac, R.id.ll_lx, R.id.ll_dt})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.ll_lx://路线
                Bundle b = new Bundle();
                b.putString("longitude", longitude);
                b.putString("latitude", latitude);
                b.putString("merchant_name", merchant_name);
                openActivity(CKLXActivity.class, b);
                break;
            case R.id.ll_dt://导航
                // ChoiceMapDialog takes latitude before longitude, the reverse of the order in
                // which the route Bundle above stores them.
                new ChoiceMapDialog(this, Double.parseDouble(latitude), Double.parseDouble(longitude), merchant_name).show();
                break;
        }
    }

    @Override
    protected void onResload() {
        // The coordinates come as Strings from the merchant screen; LatLng takes latitude first.
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        merchant_name = getIntent().getStringExtra("merchant_name");
        location = getIntent().getStringExtra("location");
        tv_merchant_name.setText(merchant_name);
        tv_location.setText(location);

        mBaidumap = mMapView.getMap();
        // The my-location data comes from the fix, accuracy and heading that App last stored, not
        // from a new location request made here.
        mBaidumap.setMyLocationData(new MyLocationData.Builder()
                .accuracy(App.getInstance().getmCurrentAccuracy())
                .direction(App.getInstance().getmCurrentDirection())
                .latitude(App.getInstance().getmCurrentLat())
                .longitude(App.getInstance().getmCurrentLon())
                .build());
        LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mBaidumap.addOverlay(new MarkerOptions()
                .position(ll)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_en)));
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres the map on the marker at zoom level 15; animateMapStatus moves the camera there
        // gradually instead of jumping.
        builder.target(ll).zoom(15.0f);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Bound after setContentView, which the lookups need, and before init().
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        // MapView needs the activity's pause, resume and destroy forwarded to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own destroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
