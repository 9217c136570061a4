// Stand-in for the Baidu route search's walking line: one step from start to terminal.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    WalkingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        super("步行", starting, terminal, distance, duration, new WalkingStep(starting, terminal));
    }

    public static class WalkingStep extends RouteStep {
        WalkingStep(RouteNode entrance, RouteNode exit) {
            super("从起点步行到终点", entrance, exit);
        }
    }
}
