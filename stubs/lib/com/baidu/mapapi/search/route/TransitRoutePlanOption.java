// Stand-in for the Baidu route search's transit request: from, to and city.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /** The stand-in's straight-line route needs no city. */
    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
