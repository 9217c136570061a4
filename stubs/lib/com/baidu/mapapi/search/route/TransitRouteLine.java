// Stand-in for the Baidu route search's transit line: one bus step from start to terminal.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    TransitRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        super("公交", starting, terminal, distance, duration, new TransitStep(starting, terminal));
    }

    public static class TransitStep extends RouteStep {
        private final VehicleInfo vehicle = new VehicleInfo("公交");

        TransitStep(RouteNode entrance, RouteNode exit) {
            super("从起点乘公交到终点", entrance, exit);
        }

        public VehicleInfo getVehicleInfo() {
            return vehicle;
        }

        public String getName() {
            return vehicle.getTitle();
        }

        public TransitRouteStepType getStepType() {
            return TransitRouteStepType.BUSLINE;
        }

        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WALKING
        }
    }
}
