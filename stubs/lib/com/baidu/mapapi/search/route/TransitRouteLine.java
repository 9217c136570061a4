// Stand-in for the Baidu route search's transit line: one bus step from start to terminal, or, for a trip shorter
// than WALK metres, one walking step with no vehicle.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    static final int WALK = 1000;

    TransitRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        super("公交", starting, terminal, distance, duration, new TransitStep(starting, terminal, distance < WALK));
    }

    public static class TransitStep extends RouteStep {
        private final VehicleInfo vehicle;

        TransitStep(RouteNode entrance, RouteNode exit, boolean walk) {
            super(walk ? "从起点步行到终点" : "从起点乘公交到终点", entrance, exit);
            vehicle = walk ? null : new VehicleInfo("公交");
        }

        public VehicleInfo getVehicleInfo() {
            return vehicle;
        }

        public String getName() {
            return vehicle == null ? null : vehicle.getTitle();
        }

        public TransitRouteStepType getStepType() {
            return vehicle == null ? TransitRouteStepType.WALKING : TransitRouteStepType.BUSLINE;
        }

        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WALKING
        }
    }
}
