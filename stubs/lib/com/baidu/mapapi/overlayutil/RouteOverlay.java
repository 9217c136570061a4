// Stand-in for what the Baidu SDK's route overlays (demo code shipped with the SDK) share: a start marker, a terminal
// marker and a line through every step's entrance and exit.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

public abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {
    private L line;

    RouteOverlay(BaiduMap map) {
        super(map);
    }

    public void setData(L line) {
        this.line = line;
    }

    /** The start marker's image; null keeps the map's default pin. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The terminal marker's image; null keeps the map's default pin. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (line == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        for (RouteStep step : line.getAllStep()) {
            points.add(step.getEntrance().getLocation());
            points.add(step.getExit().getLocation());
        }
        options.add(new PolylineOptions().points(points));
        options.add(new MarkerOptions().position(line.getStarting().getLocation()).icon(getStartMarker()));
        options.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(getTerminalMarker()));
        return options;
    }
}
