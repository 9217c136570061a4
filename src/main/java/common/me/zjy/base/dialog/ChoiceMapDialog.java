/*
 * Builds a navigation link for the chosen map app from the coordinates and name given at
 * construction, starts it as a view intent, and closes the dialog whatever the outcome.
 */
package common.me.zjy.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import common.me.zjy.muyin.R;

/**
 * Opens the merchant's spot in a map app (百度, 高德 or 腾讯) for navigation.
 */
public class ChoiceMapDialog extends MyNullDialog {
    private Context context;
    private double latitude;
    private double longitude;
    private String name;

    /**
     * The context is kept for starting the map app; the coordinates and name are only stored here
     * and read when a row is chosen.
     */
    public ChoiceMapDialog(Context context, double latitude, double longitude, String name) {
        super(context);
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_choice_map);
        ButterKnife.bind(this);
        toBottom();
    }

    /**
     * The view id picks the app: rl_bd, rl_gd or rl_tx. Any other id leaves uri null, so nothing
     * starts but the dialog still dismisses.
     */
    void rl_wydl(View v) {
        String uri = null;
        String app = null;
        switch (v.getId()) {
            case R.id.rl_bd:
                app = "百度地图";
                // With latitude 30.5 and longitude 114.3 this gives destination=latlng:30.5,114.3.
                // Only this link names bd09ll; the other two get the same numbers with no
                // coordinate type.
                uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                        + "|name:" + name + "&coord_type=bd09ll&mode=driving";
                break;
            case R.id.rl_gd:
                app = "高德地图";
                uri = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude
                        + "&dname=" + name + "&dev=0&t=0";
                break;
            case R.id.rl_tx:
                app = "腾讯地图";
                uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + latitude + "," + longitude;
                break;
        }
        if (uri != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // The flag lets a context that is not an Activity start the map app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                showToast("未安装" + app);
            }
        }
        dismiss();
    }
}
