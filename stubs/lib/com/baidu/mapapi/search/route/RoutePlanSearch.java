// Stand-in for the Baidu route search, a server that cannot be had: it computes a straight-line route between the two
// located nodes (haversine distance, a duration from the mode's speed; a transit trip under 1 km is a walk) and answers
// on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

public class RoutePlanSearch {
    private static final double WALKING_SPEED = 1.2;   // m/s
    private static final double TRANSIT_SPEED = 6;     // m/s
    private static final double DRIVING_SPEED = 10;    // m/s
    private static final double EARTH_RADIUS = 6371000; // m

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        int d = distance(option.from, option.to);
        final WalkingRouteResult result = new WalkingRouteResult(d < 0 ? null
                : new WalkingRouteLine(start(option.from), end(option.to), d, duration(d, WALKING_SPEED)));
        main.post(() -> {
            if (listener != null) {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        int d = distance(option.from, option.to);
        final TransitRouteResult result = new TransitRouteResult(d < 0 ? null
                : new TransitRouteLine(start(option.from), end(option.to), d,
                        duration(d, d < TransitRouteLine.WALK ? WALKING_SPEED : TRANSIT_SPEED)));
        main.post(() -> {
            if (listener != null) {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        int d = distance(option.from, option.to);
        final DrivingRouteResult result = new DrivingRouteResult(d < 0 ? null
                : new DrivingRouteLine(start(option.from), end(option.to), d, duration(d, DRIVING_SPEED)));
        main.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    private static RouteNode start(PlanNode node) {
        return new RouteNode("起点", node.location);
    }

    private static RouteNode end(PlanNode node) {
        return new RouteNode("终点", node.location);
    }

    private static int duration(int metres, double speed) {
        return (int) Math.round(metres / speed);
    }

    /**
     * Great-circle distance in metres, or -1 when a node has no location (nothing can be found); (0, 0) is the
     * position an app holds before its first fix, no place a route can reach.
     */
    private static int distance(PlanNode from, PlanNode to) {
        if (from == null || to == null || unknown(from.location) || unknown(to.location)) {
            return -1;
        }
        LatLng a = from.location;
        LatLng b = to.location;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }

    private static boolean unknown(LatLng p) {
        return p == null || (p.latitude == 0 && p.longitude == 0);
    }
}
