// Stand-in for the Baidu route search's driving line: one step from start to terminal.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        super("驾车", starting, terminal, distance, duration, new DrivingStep(starting, terminal));
    }

    public static class DrivingStep extends RouteStep {
        DrivingStep(RouteNode entrance, RouteNode exit) {
            super("从起点驾车到终点", entrance, exit);
        }
    }
}
