// Stand-in for the Baidu location SDK's client, a device: once started it reports a fix from the settings
// muyin.location.lat / .lon / .city (default 成都市 at 30.6586, 104.0647) on the main looper, then again every
// scanSpan ms when scanSpan >= 1000, until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = new BDLocation(
                    Double.parseDouble(System.getProperty("muyin.location.lat", "30.6586")),
                    Double.parseDouble(System.getProperty("muyin.location.lon", "104.0647")),
                    option.needAddress ? System.getProperty("muyin.location.city", "成都市") : null);
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(fix);
            }
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts, or on a started client locates again now; the next fix is posted to the main looper. */
    public void start() {
        main.removeCallbacks(report);
        main.post(report);
    }

    /** Stops locating: no further fix is reported. */
    public void stop() {
        main.removeCallbacks(report);
    }
}
